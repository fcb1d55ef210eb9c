/*
 * Shows the learning-circle articles found by the current search in a paged list inside a scroll
 * view. Each successful page response from ApiRequest is appended to the shared articles list that
 * the inner adapter reads. The scroll listener requests the next page when the viewport nears the
 * bottom, and the pair currentPage and loadedPage lets it ask for only one page at a time.
 * Pull-to-refresh starts again at page one, and an event bus subscription updates the read and
 * comment counts of shown articles.
 */
package education.comzechengeducation.question.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.searchData.AllQueryData;
import education.comzechengeducation.bean.study.CircleArticleRecords;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.event.ArticleCountEvent;
import education.comzechengeducation.event.ScrollEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果中的学习圈文章列表，滚动到底部时加载下一页
 */
public class ScrollYiXunFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_searcg_not)
    RelativeLayout mRlSearcgNot;
    private ArticleAdapter adapter;
    /**
     * The adapter's backing list: each response appends to it and only onRefresh clears it, so the
     * adapter must be notified after every change.
     */
    private ArrayList<CircleArticleRecords> articles = new ArrayList<>();
    private int currentPage = 1;//当前请求的页码

    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * Page number of the last successful response. The two counters are equal once a page has
     * arrived and differ while a request is pending, which blocks scroll loads; starting at 0
     * against 1 keeps the listener idle until the first page returns.
     */
    private int loadedPage = 0;

    /**
     * Every row with a matching id takes the new counts, but a null or empty string keeps the old
     * value. Each matching row is then redrawn on its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventArticleCount(ArticleCountEvent event) {
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleId() == event.articleId) {
                if (!TextUtils.isEmpty(event.readCount)) {
                    articles.get(i).setReadCount(event.readCount);
                }
                if (!TextUtils.isEmpty(event.commentCount)) {
                    articles.get(i).setCommentCount(event.commentCount);
                }
                adapter.notifyItemChanged(i);
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serrch_yixun_scroll, container, false);
    }

    /**
     * The subscription lasts until the fragment is destroyed, and the guard in onViewCreated keeps
     * a recreated view from registering a second time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(true));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new ArticleAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // The list does not scroll by itself because the outer scroll view moves it, so the bottom
        // is detected from that view's offsets below.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        loadArticles();
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                EventBus.getDefault().post(new ScrollEvent(scrollView, x, y, oldX, oldY));
                // Loading runs only while the constraint layout is hidden, which loadArticles
                // arranges after a full page of 10 records. After a shorter page it stays visible
                // and scrolling requests nothing more.
                if (mConstraintLayout.getVisibility() == View.GONE) {
                    // The child's height minus a 500 dp margin is compared with y plus the
                    // viewport height. With a 3000 px child, a 1500 px margin and an 800 px
                    // viewport, loading starts once y reaches 700.
                    if ((scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500.0F)) <= (scrollView.getHeight() + y)) {
                        //底部

                        if (currentPage == loadedPage) {
                            // Advancing currentPage first makes later scroll events fail the check
                            // above until the response sets loadedPage to the new page.
                            currentPage++;
                            loadArticles();
                        }


                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is emptied and the adapter notified now, before the response arrives.
        currentPage = 1;
        articles.clear();
        adapter.notifyDataSetChanged();
        loadArticles();
    }

    private void loadArticles() {
        // Keyword and search type are read from QuestionSearchResultFragment when the call is
        // made, so a change there affects the next page requested.
        ApiRequest.getTotalSystemData(QuestionSearchResultFragment.keyword, currentPage, QuestionSearchResultFragment.searchType,
                "", "", new ResponseListener<AllQueryData>() {
                    @Override
                    public void onResponse(AllQueryData response) {
                        // This is set before the null check, so even a response without data marks
                        // the page as arrived and lets scrolling ask for the next one.
                        loadedPage = currentPage;
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                        if (response != null && response.getLearningCircleList() != null) {
                            articles.addAll(response.getLearningCircleList().getRecords());
                            // A page of exactly 10 records means more may follow. Any other size,
                            // such as 4 or 0, is treated as the last page: the constraint layout
                            // is shown and load more is turned off.
                            if (response.getLearningCircleList().getRecords().size() != 10) {
                                mRefreshLoadMoreLayout.stopRefresh(true, true);
                                mConstraintLayout.setVisibility(View.VISIBLE);
                                mRefreshLoadMoreLayout.setCanLoadMore(false);
                            } else {
                                mConstraintLayout.setVisibility(View.GONE);
                                mRefreshLoadMoreLayout.setCanLoadMore(true);
                            }
                            // The check uses the whole collected list rather than this page, so a
                            // short later page never brings the empty-result panel back.
                            if (articles.isEmpty()) {
                                mRlSearcgNot.setVisibility(View.VISIBLE);
                            } else {
                                mRlSearcgNot.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed later page rolls currentPage back so the counters match and the
                        // next scroll near the bottom retries it. With loadedPage 2 and
                        // currentPage 3, a failure sets currentPage to 2, and the next trigger
                        // asks for page 3 again.
                        if (currentPage > 1) {
                            currentPage = loadedPage;
                        }
                        mRefreshLoadMoreLayout.stopRefresh();
                        mRefreshLoadMoreLayout.stopLoadMore();
                    }
                });

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Holds no data of its own; its item count and rows come from the fragment's articles list.
     */
    class ArticleAdapter extends RecyclerView.Adapter<MyHolder> {
        private Context context;

        ArticleAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_yixun, viewGroup, false);
            return new MyHolder(view);
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            GlideUtils.loadRoundedUrl(articles.get(position).getPicUrl(), holder.mRightCoverIcon, 5);
            holder.mTvTitle.setText(QuestionSearchResultFragment.highlightKeyword(articles.get(position).getTitle(),
                    QuestionSearchResultFragment.keyword));
            holder.mTvSecondLabelName.setText(articles.get(position).getSecondLabelName());
            holder.mTvReadCount.setText(articles.get(position).getReadCount());
            holder.mTvCommentCount.setText(articles.get(position).getCommentCount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleActivity.open(mContext, articles.get(position).getArticleId());
                }
            });
        }
    }

    /**
     * Its five views are bound against the inflated item_home_yixun row in the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right_cover_icon)
        ImageView mRightCoverIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_second_label_name)
        TextView mTvSecondLabelName;
        @BindView(R.id.tv_read_count)
        TextView mTvReadCount;
        @BindView(R.id.tv_comment_count)
        TextView mTvCommentCount;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
