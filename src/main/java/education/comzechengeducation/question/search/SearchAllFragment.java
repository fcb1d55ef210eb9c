/*
 * Shows the "all" tab of a search. One full-text request fills a question section and a course
 * section, each holding a child fragment, plus the first page of an article list, and it hides
 * each section that came back empty. When all three sections are hidden, a no-result panel is
 * shown instead. Further article pages load as the scroll view nears its bottom, and comparing
 * page with loadedPage keeps at most one such request running, while refreshSeq drops answers
 * asked for before the latest refresh. The keyword, search type and course parameter come from
 * static fields of QuestionSearchResultFragment.
 */
package education.comzechengeducation.question.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.home.searchData.AllQueryData;
import education.comzechengeducation.bean.home.searchData.HomeSearchBean;
import education.comzechengeducation.bean.study.CircleArticleRecords;
import education.comzechengeducation.circle.ArticleActivity;
import education.comzechengeducation.event.ArticleCountEvent;
import education.comzechengeducation.event.ScrollEvent;
import education.comzechengeducation.event.RefreshEvent;
import education.comzechengeducation.event.DataLoadedEvent;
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
 * 描述：检索->全部
 */


public class SearchAllFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    /**
     * Question section; searchAll shows it only when the last answer held questions.
     */
    @BindView(R.id.ll_online_question)
    LinearLayout mLiOnlineQuestion;
    /**
     * Course section; searchAll hides it only when the train class, skill train and offline course
     * lists are all empty.
     */
    @BindView(R.id.ll_video_kecheng)
    LinearLayout mLiVideoKecheeng;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    /**
     * Header over the article list; it is hidden while articles is empty after a full search.
     */
    @BindView(R.id.ll_yixun_top)
    LinearLayout mLiYixunTop;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * End-of-list footer. While it is visible, the scroll listener asks for no further page, so
     * showing it also stops paging.
     */
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    /**
     * No-result panel, shown only when the question, course and article sections are all hidden.
     */
    @BindView(R.id.rl_searcg_not)
    RelativeLayout mRlSearchNot;
    /**
     * Pager of the host activity, found by id in the activity's layout rather than this
     * fragment's.
     */
    private ViewPager viewPager;
    public static String titleKey="title";
    /**
     * Last full-search answer with data, shared by every instance; each successful searchAll
     * overwrites it.
     */
    public static HomeSearchBean searchData;
    private String title = "";
    /**
     * Article page last asked for. It equals loadedPage when no scroll load is in flight and is
     * one more than it while a load is pending.
     */
    private int page = 1;

    private ArticleAdapter adapter;
    /**
     * Backing list of ArticleAdapter. Each page is appended to it, and it is cleared on refresh
     * and when the view is made.
     */
    private ArrayList<CircleArticleRecords> articles = new ArrayList<>();

    /**
     * Stores the title in the arguments under titleKey, where onViewCreated reads it back;
     * arguments are kept when the framework makes the fragment again.
     */
    public static SearchAllFragment newInstance(String title) {
        SearchAllFragment feedBackFragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(titleKey, title);
        feedBackFragment.setArguments(bundle);
        return feedBackFragment;
    }

    /**
     * Updates every row whose article id matches the event, keeping the old read or comment count
     * where the event's value is null or empty, and redraws only those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventArticleCount(ArticleCountEvent articleEvent) {
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleId() == articleEvent.articleId) {
                if (!TextUtils.isEmpty(articleEvent.readCount)) {
                    articles.get(i).setReadCount(articleEvent.readCount);
                }
                if (!TextUtils.isEmpty(articleEvent.commentCount)) {
                    articles.get(i).setCommentCount(articleEvent.commentCount);
                }
                adapter.notifyItemChanged(i);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshData(RefreshEvent mRefreshEvent) {
        // Only type 3 reloads this tab; other refresh types are ignored here.
        if(mRefreshEvent.type == 3){
            onRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onViewCreated; the check skips unregistering when the view
        // was never made.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first, because every @BindView field used below is null until it is bound.
        ButterKnife.bind(this, view);
        // The check prevents a second registration when a new view is made for the same instance,
        // which EventBus would refuse with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            title = (String) getArguments().get(titleKey);
        }
        mRlSearchNot.setVisibility(View.GONE);
        // Pull-to-refresh calls onRefresh. The next article page comes from the scroll listener
        // below, not from onLoadMore.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(true));
        // Empty filters load page 1 of every section, and the articles from this response become
        // the first page. A view made again for the same kept instance starts over the same way.
        page = 1;
        loadedPage = 0;
        articles.clear();
        searchAll("", "", "");

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // The course child is built from the result fragment's static courseSearchParam, not from
        // searchAll's answer.
        VideoKechengFragment videoKechengFragment = VideoKechengFragment.newInstance(QuestionSearchResultFragment.courseSearchParam);
        // commitAllowingStateLoss lets the replace run even after state was saved, though the
        // change is then lost if that state is restored.
        fragmentTransaction.replace(R.id.fl_video_kecheng, videoKechengFragment).commitAllowingStateLoss();

        FragmentManager childFragmentManager2 = getChildFragmentManager();
        FragmentTransaction fragmentTransaction2 = childFragmentManager2.beginTransaction();
        OnlineQuestionFragment questionFragment = new OnlineQuestionFragment();
        fragmentTransaction2.replace(R.id.fl_online_question, questionFragment).commitAllowingStateLoss();
        //文献列表圈

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleAdapter(mActivity);
        mRecyclerView.setAdapter(adapter);
        // The list sits inside mScrollView, so its own scrolling is off and paging watches the
        // outer scroll view instead.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0,1,R.color.colorEFF1F5));

        viewPager = (ViewPager) mActivity.findViewById(R.id.viewpager);
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Each scroll change is posted as a ScrollEvent, whatever happens with paging.
                EventBus.getDefault().post(new ScrollEvent(scrollView, x, y, oldx, oldy));
                //列表未到末尾且滑动接近底部时加载下一页
                if (mConstraintLayout.getVisibility() == View.GONE) {
                    // Fires when the visible bottom (view height + y) is within 500 dp of the
                    // content height. Example: with content 4000 px, 500 dp = 1500 px on a 3x
                    // screen and a 1800 px view, loading starts once y >= 700.
                    if (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500.0f) <= scrollView.getHeight() + y) {
                        // Many scroll events arrive while a page is loading; only the first one,
                        // when page equals loadedPage, raises page and sends a request.
                        if (page == loadedPage) {
                            page++;
                            loadMoreArticles();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // page and loadedPage start over as when the view is made, so no scroll load starts until
        // the searchAll response arrives, nor after it fails. An article page still on its way is
        // dropped (refreshSeq).
        page = 1;
        loadedPage = 0;
        refreshSeq++;
        articles.clear();
        // Redraws right after the clear so no row refers to an entry that has left articles.
        adapter.notifyDataSetChanged();
        searchAll("", "", "");
    }

    /**
     * Empty: article pages are requested from the scroll listener in onViewCreated.
     */
    @Override
    public void onLoadMore() {

    }

    @OnClick(R.id.tv_all_sort)
    public void onclick(View view) {
        viewPager.setCurrentItem(3);
    }

    /**
     * Last page whose answer arrived. 0 means none yet, which blocks scroll loads until searchAll
     * answers.
     */
    private int loadedPage = 0;
    /**
     * Counts refreshes. An article page asked for before the latest refresh is dropped when it answers.
     */
    private int refreshSeq = 0;

    /**
     * Requests article page "page" with the shared keyword and search type and appends its
     * records. Both callbacks compare the captured seq with refreshSeq, so an answer from before a
     * refresh changes nothing.
     */
    private void loadMoreArticles() {
        final int seq = refreshSeq;
        ApiRequest.searchArticles(QuestionSearchResultFragment.keyword, page, QuestionSearchResultFragment.searchType, "", "", new ResponseListener<AllQueryData>() {
            @Override
            public void onResponse(AllQueryData data) {
                if (seq != refreshSeq) {
                    return;
                }

                // Set before the null check, so an empty response still unlocks the next scroll
                // load. An error moves page back to it, so the failed page is requested again.
                loadedPage = page;
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // A null body or a missing list stops here with the footer unchanged, so the next
                // scroll near the bottom asks for the following page.
                if (data == null || data.getLearningCircleList() == null) {
                    return;
                }
                articles.addAll(data.getLearningCircleList().getRecords());
                // A page with other than 10 records is taken as the last one: the footer shows,
                // which stops the scroll listener, and load-more is turned off. Example: 7 records
                // on page 3 end the list, while exactly 10 leave it open.
                if (data.getLearningCircleList().getRecords().size() != 10) {
                    mRefreshLoadMoreLayout.stopRefresh(true, true);
                    mConstraintLayout.setVisibility(View.VISIBLE);
                    mRefreshLoadMoreLayout.setCanLoadMore(false);
                } else {
                    mConstraintLayout.setVisibility(View.GONE);
                    mRefreshLoadMoreLayout.setCanLoadMore(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (seq != refreshSeq) {
                    return;
                }
                // Moves page back to the last page that arrived, so the next scroll asks for the
                // failed page again. Example: with loadedPage 2, a failed page 3 sets page to 2,
                // and the next scroll raises it to 3 again.
                if (page > 1) page = loadedPage;
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    /**
     * Full-text search for "page" with the given filters, which are empty at every call here. Its
     * answer decides which sections show and adds its article records as the first page. An error
     * leaves loadedPage at 0 after a refresh, so scroll loading stays off until a later full
     * search succeeds.
     */
    private void searchAll(String courseFilter, String label_first, String label_second) {

        ApiRequest.getFullTextSearch(QuestionSearchResultFragment.keyword, page, courseFilter, label_first, label_second, new ResponseListener<HomeSearchBean>() {
            @Override
            public void onResponse(HomeSearchBean data) {
                // Set before the null check, so an answer without data still unlocks scroll
                // loading.
                loadedPage = page;
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // On a null body, the section visibilities and the no-result panel keep their
                // previous state.
                if (data == null || data.getAllQueryData() == null) {
                    return;
                }
                searchData=data;
                // The question section is hidden when its list is empty. The course section is
                // hidden only when all three of its lists are empty. Each is shown again otherwise.
                if(searchData.getAllQueryData().getQuestionList().isEmpty()){
                    mLiOnlineQuestion.setVisibility(View.GONE);
                }else {
                    mLiOnlineQuestion.setVisibility(View.VISIBLE);
                }
                if(searchData.getAllQueryData().getCourseLiveData().getTrainClassList().isEmpty()&&searchData.getAllQueryData().getCourseLiveData().getSkillTrainList().isEmpty()&&searchData.getAllQueryData().getCourseLiveData().getOfflineCourseList().isEmpty()){
                    mLiVideoKecheeng.setVisibility(View.GONE);
                }else {
                    mLiVideoKecheeng.setVisibility(View.VISIBLE);
                }

                // With no article list, the footer and load-more keep their state, and articles
                // stays cleared, so the header below is hidden.
                if (data.getAllQueryData().getLearningCircleList() == null) {

                } else {
                    //文献
                    articles.addAll(data.getAllQueryData().getLearningCircleList().getRecords());
                    // Same end-of-list rule as in loadMoreArticles: anything other than 10 records
                    // closes the list.
                    if (data.getAllQueryData().getLearningCircleList().getRecords().size() != 10) {
                        mRefreshLoadMoreLayout.stopRefresh(true, true);
                        mConstraintLayout.setVisibility(View.VISIBLE);
                        mRefreshLoadMoreLayout.setCanLoadMore(false);
                    } else {
                        mConstraintLayout.setVisibility(View.GONE);
                        mRefreshLoadMoreLayout.setCanLoadMore(true);
                    }
                }
                adapter.notifyDataSetChanged();
                if (articles.isEmpty()) {
                    mLiYixunTop.setVisibility(View.GONE);
                } else {
                    mLiYixunTop.setVisibility(View.VISIBLE);
                }
                // Checked after all three visibilities are set, so the panel shows exactly when no
                // section has results.
                if(mLiYixunTop.getVisibility()==View.GONE&&mLiOnlineQuestion.getVisibility()==View.GONE&&mLiVideoKecheeng.getVisibility()==View.GONE){
                    mRlSearchNot.setVisibility(View.VISIBLE);
                }else {
                    mRlSearchNot.setVisibility(View.GONE);
                }
                // Posted only after an answer with data; an error or a null body posts nothing.
                EventBus.getDefault().post(new DataLoadedEvent(0));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    /**
     * Reads straight from the fragment's articles list, so each change to that list must be
     * followed by a notify call on this adapter.
     */
    class ArticleAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        ArticleAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_yixun, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            GlideUtils.loadRoundedUrl(articles.get(position).getPicUrl(), holder.mRightCoverIcon, 5);
            // The title has the current search keyword highlighted by the result fragment's
            // helper.
            holder.mTvTitle.setText(QuestionSearchResultFragment.highlight(articles.get(position).getTitle(), QuestionSearchResultFragment.keyword));
            holder.mTvSecondLabelName.setText(articles.get(position).getSecondLabelName());
            holder.mTvReadCount.setText(articles.get(position).getReadCount());
            holder.mTvCommentCount.setText(articles.get(position).getCommentCount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleActivity.open(mActivity, articles.get(position).getArticleId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }

    /**
     * Row views for one article, bound in the constructor through
     * SearchAllFragment$MyHolder_ViewBinding.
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
