/*
 * Lists the questions still unanswered in the paper open in AskQuestionActivity and returns the
 * number of the one that is tapped. The list is built once in onCreate from the static
 * AskQuestionActivity.records, so it shows the answers as they stood when this screen opened.
 * MyItemAdapter shows the numbers in a five-column grid. A tap puts the chosen number under
 * EXTRA_INDEX and finishes with RESULT_OK. Leaving without a tap gives the caller RESULT_CANCELED.
 */
package education.comzechengeducation.question.analog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.QuestionCardDetailList;
import education.comzechengeducation.question.question.AskQuestionActivity;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.widget.TitleView;

import java.util.ArrayList;

/**
 * 未答试题：交卷前列出还没作答的题，点题号回到答题页的那一题
 */
public class NotDoneCardActivity extends BaseActivity {

    private TitleView mTitleView;
    private TextView mTvTime;
    private TextView mTvCount;
    private RecyclerView mRecyclerView;

    /**
     * Card numbers are 1-based, the form AskQuestionActivity reads back from EXTRA_INDEX.
     */
    private ArrayList<QuestionCardDetailList> notDoneCards = new ArrayList<>();

    /**
     * The result comes back to AskQuestionActivity.onActivityResult under REQUEST_CODE_CARD.
     */
    public static void start(AskQuestionActivity activity, String title, String time) {
        // The title and the time are passed as text and shown without reformatting.
        Intent intent = new Intent(activity, NotDoneCardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, AskQuestionActivity.REQUEST_CODE_CARD);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_done_card);
        mTitleView = findViewById(R.id.titleView);
        mTvTime = findViewById(R.id.tv_time);
        mTvCount = findViewById(R.id.tv_count);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mTitleView.setTitle(getIntent().getStringExtra("title"));
        mTvTime.setText("答题用时 " + getIntent().getStringExtra("time"));

        // A question without a user answer is still open; the records are the ones the answering
        // screen shows, in its order.
        for (int i = 0; i < AskQuestionActivity.records.size(); i++) {
            if (TextUtils.isEmpty(AskQuestionActivity.records.get(i).getUserAnswer())) {
                // For five records with answers missing at indexes 1 and 4, the cards are 2 and 5,
                // and the count reads "还有2题未作答".
                notDoneCards.add(new QuestionCardDetailList(0, i + 1));
            }
        }
        mTvCount.setText("还有" + notDoneCards.size() + "题未作答");

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        MyItemAdapter adapter = new MyItemAdapter(this, notDoneCards);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent data = new Intent();
                // The position is the grid slot, and the card supplies the question number:
                // tapping the second slot in the example above returns 5.
                data.putExtra(AskQuestionActivity.EXTRA_INDEX, notDoneCards.get(position).getRownum());
                setResult(RESULT_OK, data);
                // The result is set before finish, so the caller receives it in onActivityResult.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("未答试题", "", "三级页");
    }
}
