/*
 * Shows the answer card after a paper is handed in: time used, counts from the server, and a grid
 * of question numbers for each section. start copies the handed-in records into the static
 * askRecords. onCreate saves the two answering-mode settings and loads the counts and sections.
 * Tapping a number writes reading-mode settings and opens AskQuestionActivity on askRecords;
 * onResume writes the saved settings back when the user returns. The result button passes houseId,
 * title and the video flag to SeeResultActivity and closes this screen.
 */
package education.comzechengeducation.question.analog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.AskRecords;
import education.comzechengeducation.bean.question.QuestionCardDataList;
import education.comzechengeducation.bean.question.SubmitVolumeBean;
import education.comzechengeducation.question.chapter.SeeResultActivity;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 交卷：答题卡和本次作答统计，查看成绩进入答题报告，点题号查看该题答案
 */
public class SubmitVolumeActivity extends BaseActivity {

    /**
     * The handed-in questions. Static, because AskQuestionActivity copies them from here when a
     * card is opened with "isDate".
     */
    public static ArrayList<AskRecords> askRecords = new ArrayList<>();

    private TitleView mTitleView;
    private TextView mTvTime;
    private TextView mTvTotalCount;
    private TextView mTvAnswerCount;
    private TextView mTvRightCount;
    private RecyclerView mRecyclerView;
    private TextView mBtnSubmit;

    /**
     * Replaced in full by each successful load, then shown by SectionAdapter one section per row.
     */
    private ArrayList<QuestionCardDataList> cardSections = new ArrayList<>();
    private SectionAdapter adapter;

    /**
     * The answering-mode settings as they were when this screen opened; onResume writes them back.
     */
    private String savedAnswerPattern;
    private int savedAnswerType;

    /**
     * Whether the paper had video questions is read here, before the answering screen closes and
     * clears the setting.
     */
    public static void start(AskQuestionActivity activity, int houseId, String title, String time, ArrayList<AskRecords> records) {
        // Clearing first means the static list holds only this paper's records; the caller's list
        // object itself is not kept.
        askRecords.clear();
        askRecords.addAll(records);
        Intent intent = new Intent(activity, SubmitVolumeActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        // The flag is read with a default of false and carried in the intent, so the result button
        // passes it on even after the setting changes.
        intent.putExtra("isQuestionVideo", AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mAutomaticPlayLayout, false));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_volume);
        mTitleView = findViewById(R.id.titleView);
        mTvTime = findViewById(R.id.tv_time);
        mTvTotalCount = findViewById(R.id.tv_total_count);
        mTvAnswerCount = findViewById(R.id.tv_answer_count);
        mTvRightCount = findViewById(R.id.tv_right_count);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mBtnSubmit = findViewById(R.id.btn_submit);

        mTitleView.setTitle(getIntent().getStringExtra("title"));
        mTvTime.setText("答题用时 " + getIntent().getStringExtra("time"));

        // Opening a card switches the answering screen to reading mode; onResume puts these back.
        savedAnswerPattern = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mQuestionAnswerPattern, "");
        savedAnswerType = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getInt(AnyPrefConfig.mQuestionAnswerType, 0);
        // A stored type of 8 or 9 gives page code 2, and any other type gives 1; for example, 9
        // gives 2 and 3 gives 1.
        setPageCode(savedAnswerType == 8 || savedAnswerType == 9 ? 2 : 1);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SectionAdapter(this);
        mRecyclerView.setAdapter(adapter);

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // houseId is read with a default of 0, the same value the load request used.
                SeeResultActivity.start(SubmitVolumeActivity.this, getIntent().getIntExtra("houseId", 0),
                        getIntent().getStringExtra("title"), getIntent().getBooleanExtra("isQuestionVideo", false));
                // Finishing here means going back from the result does not return to this card.
                finish();
            }
        });

        loadSubmitVolume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and then writes back the values just read,
        // unchanged. After the user returns from a question opened by openQuestion, it undoes the
        // values that method wrote.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, savedAnswerPattern).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, savedAnswerType).apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("交卷", "", "三级页");
    }

    private void loadSubmitVolume() {
        ApiRequest.getQuestionSubmitVolume(getIntent().getIntExtra("houseId", 0), new ResponseCallback<SubmitVolumeBean>() {
            @Override
            public void onResponse(SubmitVolumeBean response) {
                // The counts are filled only when marking data is present; otherwise the views
                // keep their layout text.
                if (response.getQuestionMarkingData() != null) {
                    mTvTotalCount.setText(String.valueOf(response.getQuestionMarkingData().getTotalCount()));
                    mTvAnswerCount.setText(String.valueOf(response.getQuestionMarkingData().getAnswerCount()));
                    mTvRightCount.setText(String.valueOf(response.getQuestionMarkingData().getRightCount()));
                }
                // Clear then addAll replaces the sections instead of adding to them, and the
                // adapter is then told to redraw every row.
                cardSections.clear();
                cardSections.addAll(response.getQuestionCardDataList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Opens the handed-in question with its number, 1-based, in reading mode.
     */
    private void openQuestion(int rownum) {
        // Both settings are written before the launch so AskQuestionActivity reads them on start;
        // onResume puts the saved ones back.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, "BEITI").apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 13).apply();
        // The 1-based card number becomes a 0-based index, so number 7 opens index 6 of
        // askRecords.
        AskQuestionActivity.startFromRecords(this, "查看答案", rownum - 1, askRecords);
    }

    class SectionAdapter extends RecyclerView.Adapter<SectionHolder> {
        private Context context;

        SectionAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submit_volume, parent, false);
            return new SectionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final SectionHolder holder, int position) {
            final QuestionCardDataList section = cardSections.get(position);
            holder.mTvTitle.setText(section.getQuestionCardTitle());
            // A new layout manager and a new item adapter are set on every bind because a recycled
            // holder may show a different section.
            holder.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            MyItemAdapter itemAdapter = new MyItemAdapter(context, section.getQuestionCardList());
            itemAdapter.setOnItemClickListener(new MyItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // The slot within this section's grid picks a card, and that card's rownum
                    // decides which question opens.
                    openQuestion(section.getQuestionCardList().get(i).getRownum());
                }
            });
            holder.mRecyclerView.setAdapter(itemAdapter);
            // Nested scrolling is turned off on the inner grid so it does not scroll separately
            // from the outer list.
            holder.mRecyclerView.setNestedScrollingEnabled(false);
        }

        @Override
        public int getItemCount() {
            return cardSections.size();
        }
    }

    class SectionHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        RecyclerView mRecyclerView;

        SectionHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRecyclerView = itemView.findViewById(R.id.mRecyclerView);
        }
    }
}
