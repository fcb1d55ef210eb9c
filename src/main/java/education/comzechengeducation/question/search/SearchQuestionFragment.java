/*
 * Shows question search results as a paged list with four filter tabs and with pull-to-refresh and
 * load-more. The page number, the question-type filter and the shared records list are fragment
 * state, and every request goes through ApiRequest.searchQuestions with a QuestionListCallback
 * that holds this fragment. A tab click or a refresh empties records, resets page to 1 and
 * reloads. Load-more only advances page and requests again. The adapter holds the same list
 * instance, so it shows whatever records contains after notifyDataSetChanged.
 */
package education.comzechengeducation.question.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.bean.question.Records;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

public class SearchQuestionFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_searcg_not)
    RelativeLayout mRlSearchNot;
    @BindView(R.id.tv_search_all)
    TextView mTvSearchAll;
    @BindView(R.id.tv_search_chapter)
    TextView mTvSearchChapter;
    @BindView(R.id.tv_search_analog)
    TextView mTvSearchAnalog;
    @BindView(R.id.tv_search_over)
    TextView mTvSearchOver;

    QuestionAdapter adapter;
    /**
     * The same list instance is handed to QuestionAdapter, so clearing or filling it here changes
     * what the adapter shows. Replacing it with a new list would leave the adapter on the old one.
     */
    ArrayList<Records> records = new ArrayList<>();
    public static String TITLE_KEY = "title";

    /**
     * One-based page index sent with each request. It is reset to 1 whenever the filter changes or
     * the list is refreshed.
     */
    int page = 1;
    String questionType = "";//传题型类型 1:章节练习 2：模拟考试 3：结业考试


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registers this fragment as the CallBack, so pulling down calls onRefresh and reaching
        // the end calls onLoadMore.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(SearchQuestionFragment.this).canRefresh(true).canLoadMore(true));
        // The All tab starts selected to match the initial empty questionType, which is also the
        // value a click on All sets.
        mTvSearchAll.setSelected(true);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(llm);
        adapter = new QuestionAdapter(mContext, records);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);//禁止滑动

        // The first request asks for page 1 of all types with the current keyword.
        loadQuestions();

    }


    @OnClick({R.id.tv_search_all, R.id.tv_search_chapter, R.id.tv_search_analog, R.id.tv_search_over})
    public void onclick(View view) {
        // All four tabs are cleared first, so after the switch only the clicked tab is selected.
        mTvSearchAll.setSelected(false);
        mTvSearchChapter.setSelected(false);
        mTvSearchAnalog.setSelected(false);
        mTvSearchOver.setSelected(false);
        switch (view.getId()) {
            case R.id.tv_search_all:
                questionType = "";
                mTvSearchAll.setSelected(true);
                break;
            case R.id.tv_search_chapter:
                questionType = "1";
                mTvSearchChapter.setSelected(true);
                break;
            case R.id.tv_search_analog:
                questionType = "2";
                mTvSearchAnalog.setSelected(true);
                break;
            case R.id.tv_search_over:
                questionType = "3";
                mTvSearchOver.setSelected(true);
                break;
        }
        // Example: tapping the chapter tab while on page 3 sets questionType to "1", empties the
        // list and requests page 1 of chapter questions. The rows of the previous filter are gone
        // before the new request is sent.
        records.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadQuestions();
        // Scrolls back to the top so the new first page is shown from its start.
        mRecyclerView.scrollToPosition(0);
    }

    private void loadQuestions() {
        // The keyword is read from the static QuestionSearchResultFragment.keyword at call time,
        // so each page request uses its current value. The callback receives this fragment to
        // deliver the response.
        ApiRequest.searchQuestions(page, questionType, QuestionSearchResultFragment.keyword, new QuestionListCallback(SearchQuestionFragment.this));
    }


    @Override
    public void onLoadMore() {
        // Advances the page without clearing records, so the next page is requested while the rows
        // already shown stay in the list.
        page++;
        loadQuestions();
    }

    @Override
    public void onRefresh() {
        // Does the same reset as a tab click but keeps the current questionType.
        records.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadQuestions();
    }

    /**
     * Adapter over the fragment's records list. It keeps no copy, so the row count and row
     * contents follow that list.
     */
    class QuestionAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;
        private ArrayList<Records> records;


        QuestionAdapter(Context context, ArrayList<Records> records) {
            this.context = context;
            this.records = records;
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_list, viewGroup, false);
            return new MyHolder(v);
        }


        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Search rows hide the answer mark, the selection mark and the tag view of the shared
            // row layout, and show only the title and the source.
            holder.mIvRight.setVisibility(View.GONE);
            holder.mIvSelect.setVisibility(View.GONE);
            holder.mTvQuestionTag.setVisibility(View.GONE);
            holder.mTvQuestionTitle.setText(records.get(position).getQuestionTitle());
            holder.mTvQuestionCatalog.setText(records.get(position).getSource());
            // Each bind gives the row a new QuestionItemClickListener that holds this adapter.
            holder.itemView.setOnClickListener(new QuestionItemClickListener(QuestionAdapter.this));
        }



    }

    /**
     * Holds the views of one row. ButterKnife.bind in the constructor fills these fields through
     * the row's binding class.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_right)
        ImageView mIvRight;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_question_title)
        TextView mTvQuestionTitle;
        @BindView(R.id.tv_question_catalog)
        TextView mTvQuestionCatalog;
        @BindView(R.id.tv_question_tag)
        TextView mTvQuestionTag;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
