/*
 * Shows one label's learning-circle page: a banner of rotation articles, a horizontal strip of
 * albums and a paged vertical list of articles, all filled from one content request per page.
 * onViewCreated reads the label from the arguments set by newInstance, wires both lists to
 * adapters that read the fragment's own lists, and loads page 1. After that, the scroll listener
 * asks for the next page near the bottom, and onRefresh restarts at page 1. pageIndex is the page
 * last requested and loadedPage the page last shown; loadContent uses the pair to drop stale
 * responses and to block a second request while one is pending. EventBus events update read and
 * comment counts in place.
 */
package education.comzechengeducation.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseListener;
import education.comzechengeducation.bean.study.CircleArticleRecords;
import education.comzechengeducation.bean.study.FirstLabelDataList;
import education.comzechengeducation.bean.study.LearningCircleAlbumDataList;
import education.comzechengeducation.bean.study.LearningCircleRotationDataList;
import education.comzechengeducation.bean.study.StudyCircleBean;
import education.comzechengeducation.event.ArticleCountEvent;
import education.comzechengeducation.event.ScrollEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.MyDownNestedScrollView;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mScrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mMyDownNestedScrollView)
    MyDownNestedScrollView mMyDownNestedScrollView;
    @BindView(R.id.mRecyclerViewAlbum)
    RecyclerView mRecyclerViewAlbum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFlyBanner)
    FlyBanner mFlyBanner;
    @BindView(R.id.cl_album)
    ConstraintLayout mClAlbum;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_title)
    TextView mAlbumTitle;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;

    /**
     * Articles accumulate across pages, while albums and rotations are replaced with each
     * response; both adapters and the banner click handler index straight into these lists.
     */
    private ArrayList<CircleArticleRecords> articles = new ArrayList<>();
    private ArrayList<LearningCircleAlbumDataList> albums = new ArrayList<>();
    private ArrayList<LearningCircleRotationDataList> rotations = new ArrayList<>();
    private CircleArticleAdapter articleAdapter;
    private AlbumAdapter albumAdapter;
    /**
     * Page last requested; it differs from loadedPage while a request is pending, which is how the
     * scroll listener tells that a load is in flight.
     */
    private int pageIndex = 1;
    private int loadedPage = 1;//已加载的页数
    private FirstLabelDataList labelData;

    /**
     * Parent pager, whose paging is switched off while the nested scroll view reports state 1.
     */
    private NoScrollViewPager viewPager;

    /**
     * Updates every loaded article whose id matches the event, so duplicates across pages all
     * change; an empty count in the event leaves the stored value as it is, and only the matching
     * row is rebound.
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

                articleAdapter.notifyItemChanged(i);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated, so the subscription lasts from the
        // first view creation until the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // onViewCreated can run again when the view is rebuilt while the fragment lives on, and
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            // labelData stays null when no arguments were set, and the calls below and in
            // loadContent use it without a check, so the fragment must be created through
            // newInstance.
            labelData = (FirstLabelDataList) getArguments().get("firstLabelDataList");
        }

        //父页面的ViewPager
        viewPager = activity.findViewById(R.id.mViewPager1);

        // onRefresh receives the refresh callbacks; further pages come from the scroll listener
        // below, since onLoadMore is empty.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(true));

        mAlbumTitle.setText(labelData.getAlbumsName());

        mFlyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes rotations, which loadContent refills from the same list it
                // hands the banner, so the two stay aligned.
                ArticleActivity.open(activity, rotations.get(position).getArticleId());
            }
        });

        //专辑
        LinearLayoutManager albumlinearLayoutManager = new LinearLayoutManager(activity);
        albumlinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewAlbum.setLayoutManager(albumlinearLayoutManager);
        albumAdapter = new AlbumAdapter(activity);
        mRecyclerViewAlbum.setAdapter(albumAdapter);
        // With nested scrolling off, the list moves with the outer scroll view, whose scroll
        // position drives paging below.
        mRecyclerViewAlbum.setNestedScrollingEnabled(false);

        //文章
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        articleAdapter = new CircleArticleAdapter(activity);
        mRecyclerView.setAdapter(articleAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));

        // Starts from page 1 even when the view is rebuilt after later pages were loaded, since
        // loadContent clears the article list only for page 1.
        pageIndex = 1;
        loadContent();

        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {

            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Every scroll change is rebroadcast as a ScrollEvent before the paging check.
                EventBus.getDefault().post(new ScrollEvent(scrollView, x, y, oldx, oldy));
                // mConstraintLayout is the end footer that loadContent shows once the last page
                // has arrived, so no further page is requested while it is visible.
                if (mConstraintLayout.getVisibility() == View.GONE) {
                    // Fires when the bottom of the viewport is within 500dp of the content's end;
                    // with content 4000px tall, a 1000px viewport and 500dp equal to 1000px, it
                    // fires once y reaches 2000.
                    if (scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500) <= y + scrollView.getHeight()) {
                        if (pageIndex == loadedPage) {//防止加载数据未完成，滚动至底部再次加载，造成的数据重复
                            pageIndex++;
                            loadContent();
                        }

                    }
                }
            }
        });

        mMyDownNestedScrollView.setDownListener(new MyDownNestedScrollView.DownListener() {
            @Override
            public void onDowmTouchEventListener(int state) {
                // State 1 stops the parent pager from paging, and any other state lets it page
                // again.
                if (state == 1) {
                    viewPager.setScroll(false);
                } else {
                    viewPager.setScroll(true);
                }
            }
        });

    }

    @OnClick(R.id.tv_all_album)
    public void onclick() {
        // Opens the full album list for the same label.
        AlbumListActivity.start(activity, labelData);
    }

    private void loadContent() {
        // Captures the page this request is for; the callbacks compare it with pageIndex, which a
        // refresh may have moved before the reply arrives.
        final int requestPage = pageIndex;
        ApiRequest.getLearningCircleContent(pageIndex, labelData.getType(), labelData.getId(), new ResponseListener<StudyCircleBean>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both stop calls run because the same callback serves pull-to-refresh and scroll
                // paging.
                mRefreshLoadMoreLayout.stopLoadMore(true);
                mRefreshLoadMoreLayout.stopRefresh(true);
                // Rolls a failed page back to the last shown page, so the scroll listener's
                // pageIndex == loadedPage check passes and the page can be requested again. A
                // failure for a superseded page leaves the newer request alone. For example, with
                // loadedPage 2, a failed page 3 returns pageIndex to 2.
                if (requestPage == pageIndex) pageIndex = loadedPage;
            }

            @Override
            public void onResponse(StudyCircleBean response) {
                // A response for a page other than the one last requested is dropped.
                if (requestPage != pageIndex) return;
                mRefreshLoadMoreLayout.stopLoadMore(true);
                mRefreshLoadMoreLayout.stopRefresh(true);
                // Marks the page as shown, which lets the scroll listener request the next one.
                loadedPage = pageIndex;

                // A null body still ends the spinners and unblocks paging, but leaves every list
                // and view as it was.
                if (response == null) {
                    return;
                }

                //轮播 显示隐藏
                rotations.clear();
                rotations.addAll(response.getLearningCircleRotationDataList());
                mFlyBanner.setVisibility(response.getLearningCircleRotationDataList().isEmpty() ? View.GONE : View.VISIBLE);
                mFlyBanner.setImagesUrl(response.getLearningCircleRotationDataList(), 6, DeviceUtil.dpToPxRoundedApp(14), 0, true);
                mFlyBanner.setPointsIsVisible(false);

                //专辑 显示隐藏
                mClAlbum.setVisibility(response.getLearningCircleAlbumDataList().isEmpty() ? View.GONE : View.VISIBLE);
                mView.setVisibility(response.getLearningCircleAlbumDataList().isEmpty() ? View.GONE : View.VISIBLE);

                albums.clear();
                albums.addAll(response.getLearningCircleAlbumDataList());

                //文章 显示隐藏
                if (pageIndex == 1) {
                    articles.clear();
                    mLinearLayout.setVisibility((response.getLearningCircleArticleDataList() != null && !response.getLearningCircleArticleDataList().getRecords().isEmpty()) ? View.VISIBLE : View.GONE);
                }
                // Whether mTextView shows depends only on the label's type, and type 4 hides it.
                if (labelData.getType() == 4) {
                    mTextView.setVisibility(View.GONE);
                } else {
                    mTextView.setVisibility(View.VISIBLE);
                }
                if (response.getLearningCircleArticleDataList() != null) {
                    articles.addAll(response.getLearningCircleArticleDataList().getRecords());
                }
                // Both lists get full rebinds, since the album list may change entirely and the
                // article list can be cleared or extended.
                articleAdapter.notifyDataSetChanged();
                albumAdapter.notifyDataSetChanged();

                //无更多内容 显示隐藏
                if (response.getLearningCircleArticleDataList() == null
                        || response.getLearningCircleArticleDataList().getTotal() <= pageIndex * 10) {
                    // Treats each page as ten records. With a total of 25, page 2 gives 25 <= 20,
                    // which is false, so more can load. Page 3 gives 25 <= 30, which disables load
                    // more and shows the end footer that also stops scroll paging.
                    mRefreshLoadMoreLayout.setCanLoadMore(false);
                    mConstraintLayout.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLoadMoreLayout.setCanLoadMore(true);
                    mConstraintLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    //文章
    class CircleArticleAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        CircleArticleAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // Every fifth row (positions 4, 9, 14 and so on) is type 1 and uses the large-cover
            // layout; all others are type 2.
            return ((position + 1) % 5 != 0) ? 2 : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // The cast needs the cover image's parent to be a ConstraintLayout in both row
            // layouts.
            ConstraintLayout.LayoutParams linParams = (ConstraintLayout.LayoutParams) holder.mRightCoverIcon.getLayoutParams(); //取配图当前的布局参数
            if ((position + 1) % 5 != 0) {
                // Small covers are 108dp wide at 4:3; at a density of 3 that is 324px by 243px.
                linParams.width = DeviceUtil.dpToPxRoundedApp(108);// 控件的宽强制设成配图宽度
                linParams.height = linParams.width * 3 / 4;
            } else {
                // Large covers span the screen's short side less 28dp, at 16:9; with a 1080px side
                // and a density of 3 that is 996px by 560px, and the integer division drops the
                // fraction.
                linParams.width = DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28);// 控件的宽强制设成配图宽度
                linParams.height = linParams.width * 9 / 16;
            }

            // Sizes are reset on every bind because a recycled holder keeps the size set by its
            // previous bind.
            holder.mRightCoverIcon.setLayoutParams(linParams);
            GlideUtils.loadRoundedUrl(articles.get(position).getPicUrl(), holder.mRightCoverIcon, 5);
            holder.mTvTitle.setText(articles.get(position).getTitle());

            holder.mTvSecondLabelName.setText(articles.get(position).getSecondLabelName());
            holder.mTvReadCount.setText(articles.get(position).getReadCount());
            holder.mTvCommentCount.setText(articles.get(position).getCommentCount());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article found in the shared articles list at the position this row
                    // was bound with.
                    ArticleActivity.open(activity, articles.get(position).getArticleId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's list, so every change to articles must be followed by a notify
            // call, as loadContent and EventArticleCount do.
            return articles.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            // viewType 2 gives the regular row layout; any other value, which here is 1, gives the
            // large-cover layout.
            if (viewType == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_yixun, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_home_yixun, parent, false);
            }
            return new MyHolder(view);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right_cover_icon)
        RoundImageView mRightCoverIcon;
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
            // Fills the annotated fields through the MyHolder binding class; the returned Unbinder
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    //专辑
    class AlbumAdapter extends RecyclerView.Adapter<MyAlbumHolder> {

        private Context context;

        AlbumAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MyAlbumHolder holder, int position) {
            ViewGroup.LayoutParams glp = holder.itemView.getLayoutParams();
            // Each album card is two thirds of the screen's short side, so a 1080px side gives
            // 720px, and the padding below is applied inside that width.
            glp.width = DeviceUtil.getShortSidePixels(activity) * 2 / 3;//Item宽度为屏幕宽度的2/3
            holder.itemView.setLayoutParams(glp);

            // Edge items get 14dp on their outer side, and neighbours sit 6dp + 6dp = 12dp apart.
            // The wider right padding goes with the last index, taken from getItemCount.
            if (position == 0) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
            } else if (position == getItemCount() - 1) {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(14), 0);
            } else {
                holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(6), 0, DeviceUtil.dpToPxRoundedApp(6), 0);
            }

            GlideUtils.loadUrl(albums.get(position).getSecondLabelPicUrl(), holder.mIvAlbum);
            holder.mTvTitle.setText(albums.get(position).getSecondLabelName());
            holder.mTvAllCount.setText(albums.get(position).getArticleCountComment());
            holder.mTvStudyCount.setText(albums.get(position).getArticleReadCountComment());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the album by its second-label id.
                    SeeAlbumActivity.start(activity, albums.get(position).getSecondLabelId());
                }
            });

        }

        @Override
        public int getItemCount() {
            // The strip shows every album from the latest response.
            return albums.size();
        }

        @NonNull
        @Override
        public MyAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
            return new MyAlbumHolder(view);
        }
    }

    class MyAlbumHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_album)
        RoundImageView mIvAlbum;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_all_count)
        TextView mTvAllCount;
        @BindView(R.id.tv_study_count)
        TextView mTvStudyCount;

        MyAlbumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; a reply still pending for a later page is then discarded by the
        // check in onResponse.
        pageIndex = 1;
        loadContent();
    }

    /**
     * Left empty because further pages are fetched by the scroll listener in onViewCreated.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Stores the label under the key that onViewCreated reads; fragment arguments survive
     * re-creation by the system, unlike values passed through a constructor.
     */
    public static AlbumFragment newInstance(FirstLabelDataList firstLabelDataList) {

        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("firstLabelDataList", firstLabelDataList);
        fragment.setArguments(bundle);
        return fragment;

    }

}
