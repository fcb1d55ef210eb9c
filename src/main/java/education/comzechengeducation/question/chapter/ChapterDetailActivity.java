/*
 * Lists the question banks under one chapter and mode, with each row's answered count, wrong count
 * and correct rate, and opens the answering screen when a row is tapped. launch packs the class
 * id, mode id and class name into the Intent. onCreate sets the title and wires HouseAdapter to
 * houseList. Every onResume queries the banks again by class id and mode id and refills houseList
 * in place, which the adapter reads by position. A tap goes to openHouse, which writes the
 * answering preferences first and only then starts AskQuestionActivity.
 */
package education.comzechengeducation.question.chapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.question.HouseBean;
import education.comzechengeducation.bean.question.QuestionHouseList;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.CircleProgress;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

/**
 * 章节下的题库列表：每个题库的作答数、答错数和正确率，点开进入答题
 */
public class ChapterDetailActivity extends BaseActivity {

    /**
     * Extra keys written by launch and read back in onCreate, loadHouses and openHouse; changing
     * one key string breaks that round trip.
     */
    public static String CLASS_ID_EXTRA = "classId";
    public static String MODE_ID_EXTRA = "modeId";
    public static String CLASS_NAME_EXTRA = "className";

    private TitleView mTitleView;
    private RecyclerView mRecyclerView;
    private View mClNotContent;

    /**
     * Rows currently shown. The adapter reads this same object and keeps no copy, so each load
     * must refill it in place before notifyDataSetChanged.
     */
    private ArrayList<QuestionHouseList> houseList = new ArrayList<>();
    private HouseAdapter houseAdapter;

    /**
     * All three values travel as strings, so the mode must be passed as text such as "2" or "8"
     * for openHouse to match it.
     */
    public static void launch(Activity activity, String classId, String modeId, String className) {
        Intent intent = new Intent(activity, ChapterDetailActivity.class);
        intent.putExtra(CLASS_ID_EXTRA, classId);
        intent.putExtra(MODE_ID_EXTRA, modeId);
        intent.putExtra(CLASS_NAME_EXTRA, className);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_detail);
        mTitleView = findViewById(R.id.titleView);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mClNotContent = findViewById(R.id.cl_not_content);
        // The class name doubles as the page title, and onPause reuses that title as the tracked
        // page name.
        mTitleView.setTitle(getIntent().getStringExtra(CLASS_NAME_EXTRA));
        setPageCode(1);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        houseAdapter = new HouseAdapter(this);
        mRecyclerView.setAdapter(houseAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so the counts include the answers just given.
        loadHouses();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this page for tracking as its title plus "页"; for example, the title "第一章" is
        // stored as "第一章页", at level "三级页".
        BuriedPointUtil.savePreviousPage(mTitleView.getTitle() + "页", "", "三级页");
    }

    private void loadHouses() {
        // Both ids come from the launching Intent. An extra that was never put is read as null and
        // passed on as such.
        ApiRequest.getQuestionHouseByMode(getIntent().getStringExtra(CLASS_ID_EXTRA), getIntent().getStringExtra(MODE_ID_EXTRA), new ResponseCallback<HouseBean>() {
            @Override
            public void onResponse(HouseBean response) {
                // Clearing and re-adding keeps the adapter's list object. The empty-state view is
                // shown only when the server returned no banks.
                houseList.clear();
                houseList.addAll(response.getQueryQuestionClassList());
                houseAdapter.notifyDataSetChanged();
                mClNotContent.setVisibility(houseList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed request changes nothing, so the rows from the previous successful load stay
            // on screen.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Mode 2 is the mock exam: it is answered in exam mode. Mode 8 holds video questions, whose
     * analysis player opens by itself.
     */
    private void openHouse(QuestionHouseList house) {
        String modeId = getIntent().getStringExtra(MODE_ID_EXTRA);
        boolean exam = "2".equals(modeId);
        // Writes the answering settings to the shared prefs before starting the answer screen, and
        // each apply queues its own write. Answer type is always 1 and the exam flag always false
        // here. Kaoshi and the pattern follow mode "2": it gives true and "KAOSHI", and any other
        // mode gives false and "DATI".
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putInt(AnyPrefConfig.mQuestionAnswerType, 1).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionExam, false).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mQuestionKaoshi, exam).apply();
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putString(AnyPrefConfig.mQuestionAnswerPattern, exam ? "KAOSHI" : "DATI").apply();
        // Auto-play is written for every bank, true only for mode "8", so a value left by an
        // earlier video bank is overwritten.
        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mAutomaticPlayLayout, "8".equals(modeId)).apply();
        // lastNum 5 resumes at index 4; 0 starts at the first question.
        AskQuestionActivity.startWithJumpHome(this, house.getHouseName(),
                house.getLastNum() == 0 ? 0 : house.getLastNum() - 1, house.getHouseId(), house.getAnswerCount());
    }

    /**
     * Caches the title, answered, wrong and ring views of one item_chapter row, so binding does
     * not search the row again.
     */
    class HouseHolder extends RecyclerView.ViewHolder {
        TextView mTvChapterTitle;
        TextView mTvChapterComplete;
        TextView mTvChapterErr;
        CircleProgress circleProgressView;

        HouseHolder(@NonNull View itemView) {
            super(itemView);
            mTvChapterTitle = itemView.findViewById(R.id.tv_chapter_title);
            mTvChapterComplete = itemView.findViewById(R.id.tv_chapter_complete);
            mTvChapterErr = itemView.findViewById(R.id.tv_chapter_err);
            circleProgressView = itemView.findViewById(R.id.cpv);
        }
    }

    class HouseAdapter extends RecyclerView.Adapter<HouseHolder> {
        private Context context;

        HouseAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public HouseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
            return new HouseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HouseHolder holder, int position) {
            final QuestionHouseList house = houseList.get(position);
            // The same rate rule as the chapter list: 0, at least 1 for any right answer, else the
            // truncated percent.
            int rate;
            if (house.getRightCount() == 0) {
                rate = 0;
            } else if (house.getRightCount() * 100f / house.getAnswerCount() < 1) {
                rate = 1;
            } else {
                rate = house.getRightCount() * 100 / house.getAnswerCount();
            }
            // Each band gets its own colour: 80 and up, 60 to 79, 1 to 59, and 0. For example, a
            // rate of 75 takes the second band.
            int color = getResources().getColor(rate >= 80 ? R.color.color5B91FF : rate >= 60 ? R.color.colorFFB829 : rate > 0 ? R.color.colorFF3C1A : R.color.color9BA0A5);
            holder.circleProgressView.setLabelTextColor(color);
            // Passes the rate, rate times 20 (a rate of 75 gives 1500) and the band colour three
            // times, so the ring and its label share one colour.
            holder.circleProgressView.showAnimation(rate, rate * 20, new int[]{color, color, color});
            holder.circleProgressView.setLabelText("正确率");
            holder.mTvChapterTitle.setText(house.getHouseName());
            holder.mTvChapterComplete.setText("已作答" + house.getAnswerCount() + "题,共" + house.getTotalCount() + "题");
            holder.mTvChapterErr.setText("答错" + house.getWrongCount() + "题");
            // The listener is replaced on every bind, so a recycled row always opens the bank it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHouse(house);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows houseList, which only loadHouses refills.
            return houseList.size();
        }
    }
}
