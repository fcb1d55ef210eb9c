/*
 * Shows a paged, pull-to-refresh list of trend items in a RecyclerView, choosing the backend query
 * from the "position" argument set by one of three factory methods. onViewCreated wires the list,
 * scroll listener and return-to-top button, then loadDataIfReady fetches page 1. Each response
 * appends its records, updates totalCount and loadedPage, and calls loadMoreIfNeeded, which chains
 * further pages while the last visible row is within five of the end. A request sequence counter
 * makes callbacks from superseded requests do nothing. EventBus subscribers, registered in
 * onViewCreated and unregistered in onDestroyView, patch comment, like, follow and profile fields
 * in place and move a shared video view into or out of the floating video container.
 */
package education.comzechengeducation.circle;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvScreenUtils;

import education.comzechengeducation.BaseFragment;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TopicDataList;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.EventStudyCirclePlayVideo;
import education.comzechengeducation.event.EventStudyCircleTrends;
import education.comzechengeducation.event.FirstLabelListEvent;
import education.comzechengeducation.event.TabEvent;
import education.comzechengeducation.event.CommentCountEvent;
import education.comzechengeducation.event.NamedFlagEvent;
import education.comzechengeducation.event.VisibilityEvent;
import education.comzechengeducation.event.TimeStampEvent;
import education.comzechengeducation.event.StringPairEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.ProhibitRelativeLayout;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RefreshLoadMoreLayout.CallBack so the layout's pull gesture reaches onRefresh;
 * load-more is turned off in init and onLoadMore only stops the indicators, because paging is
 * driven by the scroll listener instead.
 */
public class SquareFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    /**
     * Overlay view in the parent fragment, looked up only when position is below 2 and null
     * otherwise, which is why the error paths for positions 2 to 4 check it before hiding it.
     */
    RelativeLayout parentLayout;
    /**
     * Floating container that hosts the shared video view over the list; its top margin is set so
     * it sits exactly over the playing item's container.
     */
    @BindView(R.id.relative_video)
    ProhibitRelativeLayout mRelativeVideo;
    @BindView(R.id.relative_return_top)
    RelativeLayout mRelativeReturnTop;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_content_not)
    RelativeLayout mRlContentNot;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    /**
     * Shares trendsItems by reference, so mutating the list and then notifying this adapter is how
     * every update reaches the screen.
     */
    private MyTrendsAdapter adapter;
    /**
     * Running sum of vertical scroll deltas in pixels, used as the distance from the top; only the
     * return-to-top click resets it to 0.
     */
    private int scrollOffset;
    /**
     * Factory for feeds that need only the position; nearly every method reads this key from the
     * arguments, so every instance must carry it.
     */
    public static SquareFragment newInstance(int position) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds a userId, which the feeds for positions 2 to 4 send with their requests and
     * onViewCreated compares with the stored own-user id.
     */
    public static SquareFragment newInstanceForUser(int position, String userId) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Backing list handed to the adapter once; callbacks clear, append to and edit it in place, so
     * replacing it with a new list would leave the adapter showing the old one.
     */
    private ArrayList<TrendsItemDataBean> trendsItems = new ArrayList<>();
    /**
     * Copies of the latest topic lists from loadTopics; the adapter itself receives the response
     * lists directly.
     */
    private ArrayList<TopicDataList> firstTopics = new ArrayList<>();
    private ArrayList<TopicDataList> secondTopics = new ArrayList<>();
    /**
     * A position above 4 requires this factory, because the fallback branch of loadDataIfReady
     * unboxes topicId with an int cast.
     */
    public static SquareFragment newInstanceForTopic(int position, int topicId) {
        SquareFragment fragment = new SquareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("topicId", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Epoch millis of the last topic load. Topics reload only after more than 1800 * 1000 ms (30
     * minutes); starting at 0, the first check always passes.
     */
    private long lastRefreshTime;

    /**
     * Mirrors the user-visible hint; the video subscriber shows the floating player only while it
     * is true.
     */
    private boolean userVisible = false;
    /**
     * Holds VisibilityEvent.visible as received; like-count updates are applied only while it is
     * true.
     */
    private boolean isHidden = false;

    @Override
    protected void loadData() {

    }

    /**
     * Each time the visible hint changes, position 0 reloads topic lists if 30 minutes have passed
     * while visible. Example: with lastRefreshTime 0, now - 1800000 > 0 holds, so the first
     * visible call loads topics and stamps the time, blocking reloads for 30 minutes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        int position = (Integer) getArguments().get("position");
        userVisible = getUserVisibleHint();
        if (userVisible&&System.currentTimeMillis() - 1800 * 1000 > lastRefreshTime) {
            if ((Integer) getArguments().get("position") == 0) {//只有广场需要加载首页数据
                lastRefreshTime = System.currentTimeMillis();
                loadTopics();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square, container, false);
        return view;
    }

    /**
     * page is the page being requested and loadedPage the last page whose response was applied; a
     * next page is requested only when they are equal, which keeps at most one page-forward
     * request in flight.
     */
    private int page = 1;
    private int loadedPage = 0;
    /**
     * Total record count reported by the server for the current feed; 0 until the first response,
     * and 0 also blocks further paging.
     */
    private int totalCount = 0;
    /**
     * True when either topic list is non-empty; adapter positions then sit one past the list
     * index.
     */
    private boolean hasTopics = false;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before anything below touches them; registration is guarded because
        // the view can be recreated for the same fragment instance and EventBus rejects
        // registering a subscriber twice.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Assumes a parent fragment whose view contains this overlay for positions 0 and 1.
        if ((Integer) getArguments().get("position") < 2) {
            parentLayout = getParentFragment().getView().findViewById(R.id.mRelativeLayout1);
        }
        // Pull-to-refresh is enabled and the layout's own load-more is disabled; further pages
        // come from the scroll listener and loadMoreIfNeeded.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this)
                .canRefresh(true)
                .canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        mRelativeVideo.setEnabled(false);
        // Positions 2 and up find the pager in the activity; lower positions look inside the
        // parent fragment's view.
        MyViewPager viewPager = (MyViewPager) ((Integer) getArguments().get("position") >= 2 ? activity
                .findViewById(R.id.viewPager) : getParentFragment().getView().findViewById(R.id.viewPager));
        // The adapter receives 8dp converted to pixels, the pager and the position, along with the
        // shared item list.
        adapter = new MyTrendsAdapter(activity, trendsItems, DeviceUtil.dpToPxRoundedApp(8.0F),
                viewPager, (Integer) getArguments().get("position"));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is accumulated before the zero-delta return so it stays in step with
                // every reported scroll.
                scrollOffset += dy;
                // RecyclerView also calls onScrolled with 0, 0 after a layout pass; those calls
                // skip paging and repositioning.
                if (dx == 0 && dy == 0) return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Prefetch rule. Example: 20 items loaded, totalCount 50, page 2 equal to
                // loadedPage 2; once the last visible index reaches itemCount - 5 (15 for 20
                // rows), page becomes 3 and a request starts; page now differs from loadedPage, so
                // further scrolling starts no duplicate request until the response arrives.
                if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 5
                        && trendsItems.size() < totalCount && totalCount != 0 && page == loadedPage) {
                    page++;
                    loadDataIfReady();
                }

                // The button appears after scrolling two screen long sides; with a 2000px long
                // side it shows from an offset of 4000px.
                mRelativeReturnTop.setVisibility(scrollOffset >= 2 * DeviceUtil.getScreenLongSide() ? View.VISIBLE : View.GONE);

                // While the floating player is shown, it follows the item's container as the list
                // scrolls.
                if (null != PolyvVideoFun.containerLayout && mRelativeVideo.getVisibility() == View.VISIBLE) {
                    int[] location = new int[2];
                    PolyvVideoFun.containerLayout.getLocationOnScreen(location);

                    int[] location1 = new int[2];
                    mRecyclerView.getLocationOnScreen(location1);

                    // The top margin is the container's screen y minus the list's screen y,
                    // converting screen coordinates into the list's frame; landscape uses zero
                    // margins.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mRelativeVideo.getLayoutParams());

                    if (PolyvScreenUtils.isLandscape(activity)) {
                        layoutParams.setMargins(0, 0, 0, 0);
                    } else {
                        layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(28.0F), location[1] - location1[1], DeviceUtil.dpToPxRoundedApp(28.0F), 0);
                    }
                    mRelativeVideo.setLayoutParams(layoutParams);

                    // When the container reports a screen y of 0, the player is emptied and hidden
                    // and EventStudyCirclePlayVideo("", false) is posted, which this fragment's
                    // own subscriber also receives.
                    if (location[1] == 0 && mRelativeVideo != null) {
                        mRelativeVideo.setVisibility(View.GONE);
                        mRelativeVideo.removeAllViews();
                        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
                    }
                }
            }
        });

        // Pins the button to the bottom right with an 8dp right margin; the bottom margin is 32dp
        // for positions 2 and up and 100dp otherwise.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mRelativeReturnTop.getLayoutParams());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if ((Integer) getArguments().get("position") >= 2) {
            layoutParams.setMargins(0, 0, DeviceUtil.dpToPxRoundedApp(8.0F), DeviceUtil.dpToPxRoundedApp(32.0F));
        } else {
            layoutParams.setMargins(0, 0, DeviceUtil.dpToPxRoundedApp(8.0F), DeviceUtil.dpToPxRoundedApp(100.0F));
        }
        mRelativeReturnTop.setLayoutParams(layoutParams);

        // Position 5 also gets special handling in the TabEvent and EventStudyCircleTrends
        // subscribers.
        if ((Integer) getArguments().get("position") == 5) {
            mRelativeLayout.setBackgroundResource(R.color.black00);
        }

        // 开始加载数据
        page = 1;
        // Starts the first page.
        loadDataIfReady();

        // When viewing another user's feed, following is disabled in the adapter; an empty or
        // missing userId leaves it enabled.
        String userId = (String) getArguments().get("userId");
        if (!StringUtil.isNullOrEmpty(userId) && !userId.equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""))) {
            adapter.disableFollow();
        }

        // Posts EventStudyCirclePlayVideo("", false) before jumping to the top, then resets the
        // scroll offset so the button's visibility rule starts from zero.
        mRelativeReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
                scrollOffset=0;
                mRecyclerView.scrollToPosition(0);
                mRelativeReturnTop.setVisibility(View.GONE);
            }
        });
    }

    private int extraCount;
    /**
     * Incremented by each loadDataIfReady call; callbacks capture their value and apply results
     * only if it is still the latest.
     */
    private int requestSeq;

    /**
     * Fetches page `page` from the endpoint chosen by position and merges it into trendsItems. For
     * page 1 the floating player is dismissed first, and its response clears the list before
     * appending, so a refresh replaces instead of duplicating. On error the page counter rolls
     * back to loadedPage, so the prefetch rule can retry the same page.
     */
    private void loadDataIfReady() {
        final int seq = ++requestSeq;
        if (page == 1) {
            if (null != mRelativeVideo) {
                if (mRelativeVideo != null) {
                    mRelativeVideo.setVisibility(View.GONE);
                    mRelativeVideo.removeAllViews();
                    EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
                }
            }
        }
        if ((Integer) getArguments().get("position") == 0) {//动态
            ApiRequest.getPlazaDynamics(page, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    // Example: page 2 is in flight with seq 2 when a refresh sets page 1 and seq
                    // 3; page 2's response then sees 2 != 3 and is dropped.
                    if (seq != requestSeq) return;
                    // page is read when the response arrives; only the latest request passes the
                    // check and every change to page is followed by a new request, so page still
                    // holds the value requested.
                    loadedPage = page;
                    totalCount = response.getPageAppCommunityTduData().getTotal();
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    if (page == 1) {
                        trendsItems.clear();
                    }
                    trendsItems.addAll(response.getPageAppCommunityTduData().getRecords());
                    // Example: total 23 with pages of 10, 10 and 3; after the third response the
                    // list holds 23 and the adapter is told no more data exists.
                    adapter.setNoMoreData(response.getPageAppCommunityTduData().getTotal() == trendsItems.size());
                    mTvContent.setText("暂无动态");
                    // Shows the empty-state layout only when nothing at all has loaded.
                    mRlContentNot.setVisibility(trendsItems.isEmpty() ? View.VISIBLE : View.GONE);

                    // Chains another page if the rows still do not fill past the prefetch
                    // threshold.
                    loadMoreIfNeeded();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Example: page 3 fails with loadedPage 2, so page returns to 2 and the next
                    // scroll near the end requests page 3 again.
                    if (seq == requestSeq) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    parentLayout.setVisibility(View.GONE);
                }
            });

        } else if ((Integer) getArguments().get("position") == 1) {//关注
            // Same flow as the branch above with a different endpoint and empty-state text.
            ApiRequest.getAttentionDynamics(page, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    if (seq != requestSeq) return;
                    loadedPage = page;
                    totalCount = response.getPageAppCommunityTduData().getTotal();
                    if (page == 1) {
                        trendsItems.clear();
                    }
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    trendsItems.addAll(response.getPageAppCommunityTduData().getRecords());
                    adapter.setNoMoreData(response.getPageAppCommunityTduData().getTotal() == trendsItems.size());
                    mTvContent.setText("您当前暂未关注任何人");
                    mRlContentNot.setVisibility(trendsItems.isEmpty() ? View.VISIBLE : View.GONE);

                    loadMoreIfNeeded();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (seq == requestSeq) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    parentLayout.setVisibility(View.GONE);
                }
            });

        } else if ((Integer) getArguments().get("position") == 2) {//个人
            // The header is looked up in the activity before the request, and its text gets the
            // total count on each response.
            TextView tv_all_trends=activity.findViewById(R.id.tv_all_trends);
            ApiRequest.getPersonalDynamics(page, (String) getArguments().get("userId"),
                    new ResponseCallback<TrendsCircleBean>() {
                        @Override
                        public void onResponse(TrendsCircleBean response) {
                            if (seq != requestSeq) return;
                            loadedPage = page;
                            totalCount = response.getPageAppCommunityTduData().getTotal();
                            tv_all_trends.setText("全部动态(" + totalCount + ")");
                            if (page == 1) {
                                trendsItems.clear();
                            }
                            mRefreshLoadMoreLayout.stopRefresh();
                            mRefreshLoadMoreLayout.stopLoadMore();
                            trendsItems.addAll(response.getPageAppCommunityTduData().getRecords());
                            adapter.setNoMoreData(response.getPageAppCommunityTduData().getTotal() == trendsItems.size());
                            // The empty-state text depends on whether that header is visible.
                            mTvContent.setText(tv_all_trends.getVisibility() == View.VISIBLE ? "暂无动态" : "您还没有发布动态哦~");
                            mRlContentNot.setVisibility(trendsItems.isEmpty() ? View.VISIBLE : View.GONE);

                            loadMoreIfNeeded();
                        }

                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            if (seq == requestSeq) page = loadedPage;
                            mRefreshLoadMoreLayout.stopRefresh();
                            mRefreshLoadMoreLayout.stopLoadMore();
                            // parentLayout is only bound for positions below 2
                            if (parentLayout != null) {
                                parentLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        } else if ((Integer) getArguments().get("position") == 3) {//收藏
            // Same flow as the personal feed, sending the userId argument.
            ApiRequest.getPersonalStars(page, (String) getArguments().get("userId"), new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    if (seq != requestSeq) return;
                    loadedPage = page;
                    totalCount = response.getPageAppCommunityTduData().getTotal();
                    if (page == 1) {
                        trendsItems.clear();
                    }
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    trendsItems.addAll(response.getPageAppCommunityTduData().getRecords());
                    adapter.setNoMoreData(response.getPageAppCommunityTduData().getTotal() == trendsItems.size());
                    mTvContent.setText("您还没有收藏动态哦~");
                    mRlContentNot.setVisibility(trendsItems.isEmpty() ? View.VISIBLE : View.GONE);

                    loadMoreIfNeeded();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (seq == requestSeq) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    if (parentLayout != null) {
                        parentLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else if ((Integer) getArguments().get("position") == 4) {//点赞
            // Same flow, sending the userId argument.
            ApiRequest.getPersonalLikes(page, (String) getArguments().get("userId"), new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    if (seq != requestSeq) return;
                    loadedPage = page;
                    totalCount = response.getPageAppCommunityTduData().getTotal();
                    if (page == 1) {
                        trendsItems.clear();
                    }
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    trendsItems.addAll(response.getPageAppCommunityTduData().getRecords());
                    adapter.setNoMoreData(response.getPageAppCommunityTduData().getTotal() == trendsItems.size());
                    mTvContent.setText("您还没有点赞动态哦~");
                    mRlContentNot.setVisibility(trendsItems.isEmpty() ? View.VISIBLE : View.GONE);

                    loadMoreIfNeeded();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (seq == requestSeq) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    if (parentLayout != null) {
                        parentLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {//主题
            // Same flow keyed by topicId; its error path leaves parentLayout untouched.
            ApiRequest.getTopicDynamics(page, (int) getArguments().get("topicId"), new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    if (seq != requestSeq) return;
                    loadedPage = page;
                    totalCount = response.getPageAppCommunityTduData().getTotal();
                    if (page == 1) {
                        trendsItems.clear();
                    }
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    trendsItems.addAll(response.getPageAppCommunityTduData().getRecords());
                    adapter.setNoMoreData(response.getPageAppCommunityTduData().getTotal() == trendsItems.size());
                    mTvContent.setText("当前暂无任何动态");
                    mRlContentNot .setVisibility(trendsItems.isEmpty() ? View.VISIBLE : View.GONE);

                    loadMoreIfNeeded();
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (seq == requestSeq) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                }
            });
        }
    }

    /**
     * Fetches album and topic lists: albums are posted as FirstLabelListEvent, and both topic
     * lists are copied, flagged in hasTopics and handed to the adapter. Failures are ignored;
     * callers stamp lastRefreshTime before the call, so a retry still waits the full 30 minutes.
     */
    private void loadTopics() {
        ApiRequest.getAlbumTopicList(new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean response) {
                EventBus.getDefault().post(new FirstLabelListEvent(response.getAppCommunityAlbumsDataList()));
                firstTopics.clear();
                secondTopics.clear();
                firstTopics.addAll(response.getFirstAppCommunityTopicDataList());
                secondTopics.addAll(response.getSecondAppCommunityTopicDataList());
                hasTopics = !response.getFirstAppCommunityTopicDataList().isEmpty()
                        || !response.getSecondAppCommunityTopicDataList().isEmpty();
                adapter.setTopicLists(response.getFirstAppCommunityTopicDataList(),
                        response.getSecondAppCommunityTopicDataList());
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

    /**
     * Runs after every successful page. For positions 0 and 1 the overlay is hidden 500 ms later.
     * The prefetch rule from the scroll listener is then applied without any scroll, so a page
     * that does not fill the screen pulls the next one. Example: page 1 returns 3 of 30 records;
     * last visible index 2 is at least 3 - 5, so page 2 is requested.
     */
    private void loadMoreIfNeeded() {
        if ((Integer) getArguments().get("position") < 2) {
            parentLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            parentLayout.setVisibility(View.GONE);
                        }
                    }
                    , 500);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 5
                && trendsItems.size() < totalCount && totalCount != 0 && page == loadedPage) {
            page++;
            loadDataIfReady();
        }

    }

    /**
     * Resetting page to 1 and starting a new request raises requestSeq, which discards any page
     * still in flight.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadDataIfReady();
    }

    /**
     * Load-more is disabled in the layout config; this only clears indicators if the layout shows
     * them anyway.
     */
    @Override
    public void onLoadMore() {
        mRefreshLoadMoreLayout.stopRefresh();
        mRefreshLoadMoreLayout.stopLoadMore();
    }

    /**
     * Posts EventStudyCirclePlayVideo("", false), jumps to the first row and hides the button;
     * scrollOffset is left as it is.
     */
    @OnClick({R.id.relative_return_top})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.relative_return_top:
                EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
                mRecyclerView.scrollToPosition(0);
                mRelativeReturnTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Subscribers touch the bound views, so the subscription ends with the view, matching
     * registration in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * In portrait, passes the event's tab to the refresh layout's type, except position 5, which
     * always uses 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshLoadMoreLayoutScrollView(TabEvent event) {
        if (PolyvScreenUtils.isPortrait(activity)) {
            mRefreshLoadMoreLayout.setType((Integer) getArguments().get("position") == 5 ? 1 : event.tab);
            Log.e("当前是否支持下拉刷新", event.tab + "++++++++++" + PolyvScreenUtils.isPortrait(activity));
        }
    }

    //刷新评论数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleCommentCount(CommentCountEvent event) {
        if (event.type == 1) {
            if (!event.added) {
                for (int i = 0; i < trendsItems.size(); i++) {
                    if (trendsItems.get(i).getAppCommunityDynamicData().getDynamicId() == event.dynamicId) {
                        trendsItems.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                if (event.dynamicId == 0) {
                    return;
                }
                for (int i = 0; i < trendsItems.size(); i++) {
                    if (trendsItems.get(i).getAppCommunityDynamicData().getDynamicId() == event.dynamicId) {
                        trendsItems.get(i).getAppCommunityDynamicData().setComments(trendsItems.get(i).
                                getAppCommunityDynamicData().getComments() + (event.added ? 1 : -event.commentDelta));
                        adapter.notifyItemChanged(hasTopics ? i + 1 : i);
                    }
                }
            }
        } else {
            if (event.dynamicId == 0) {
                return;
            }
            for (int i = 0; i < trendsItems.size(); i++) {
                if (trendsItems.get(i).getAppCommunityDynamicData().getDynamicId() == event.dynamicId) {
                    trendsItems.get(i).getAppCommunityDynamicData().setComments(trendsItems.get(i).
                            getAppCommunityDynamicData().getComments() + (event.added ? 1 : -event.commentDelta));
                    adapter.notifyItemChanged(hasTopics ? i + 1 : i);
                }
            }
        }
    }

    /**
     * With an empty list a full refresh runs; otherwise every item whose author id equals
     * event.name gets the event's follow flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleFollow(NamedFlagEvent event) {
        if (trendsItems.isEmpty()) {
            onRefresh();
        } else {
            for (int i = 0; i < trendsItems.size(); i++) {
                if (trendsItems.get(i).getAppCommunityUserData().getUserId().equals(event.name)) {
                    trendsItems.get(i).getAppCommunityUserData().setBeAttention(event.enabled);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    //更新点赞数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleLikeCount(TimeStampEvent event) {
        if (event.minutes == 1 && isHidden) {
            for (int i = 0; i < trendsItems.size(); i++) {
                if (trendsItems.get(i).getAppCommunityDynamicData().getDynamicId() == event.hours) {
                    trendsItems.get(i).getAppCommunityDynamicData().setLikes(event.seconds);
                    trendsItems.get(i).getAppCommunityDynamicData().setShowLikes(event.playing);
                    adapter.notifyItemChanged(hasTopics ? i + 1 : i);
                }
            }
        }
    }

    /**
     * Stores event.visible in isHidden; when it is false and position is 0, topic lists reload
     * once 30 minutes have passed since the last load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleHiddenChanded(VisibilityEvent event) {
        isHidden = event.visible;
        if (isHidden) return;
        if (System.currentTimeMillis() - 1800 * 1000 > lastRefreshTime
                && (Integer) getArguments().get("position") == 0) {//只有广场需要加载首页数据
            lastRefreshTime = System.currentTimeMillis();
            loadTopics();
        }
    }

    /**
     * Every item authored by the stored own-user id takes event.value as its icon and event.key as
     * its nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUserInformation(StringPairEvent event) {
        for (int i = 0; i < trendsItems.size(); i++) {
            if (trendsItems.get(i).getAppCommunityUserData().getUserId().
                    equals(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, ""))) {
                trendsItems.get(i).getAppCommunityUserData().setIcon(event.value);
                trendsItems.get(i).getAppCommunityUserData().setNickname(event.key);
            }
        }
        adapter.notifyDataSetChanged();
    }

    //播放视频
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCirclePlayVideo(EventStudyCirclePlayVideo polyvVideo) {
        if (userVisible) {
            if (polyvVideo.autoPlay) {
                if (null != PolyvVideoFun.containerLayout) {
                    int[] location = new int[2];
                    PolyvVideoFun.containerLayout.getLocationOnScreen(location);

                    int[] location1 = new int[2];
                    mRecyclerView.getLocationOnScreen(location1);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mRelativeVideo.getLayoutParams());
                    layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(56.0F)) * 9 / 16;
                    layoutParams.setMargins(DeviceUtil.dpToPxRoundedApp(28.0F), location[1] - location1[1], DeviceUtil.dpToPxRoundedApp(28.0F), 0);
                    mRelativeVideo.setLayoutParams(layoutParams);
                }

                if (mRelativeVideo.getVisibility() != View.VISIBLE) {
                    mRelativeVideo.setVisibility(View.VISIBLE);
                    if (null != PolyvVideoFun.rootView.getParent()) {
                        ViewGroup parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                        if (null != parent) {
                            parent.removeAllViews();
                        }
                    }
                    mRelativeVideo.addView(PolyvVideoFun.rootView);
                }
            } else {
                mRelativeVideo.setVisibility(View.GONE);
            }
        } else {
            if (mRelativeVideo.getVisibility() == View.VISIBLE) {
                mRelativeVideo.removeAllViews();
            }
            mRelativeVideo.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleTrends(EventStudyCircleTrends event) {
        if ((Integer) getArguments().get("position") == 0 || (Integer) getArguments().get("position") == 5) {
            onRefresh();
        }
    }

    /**
     * Back in portrait with the player shown, the shared rootView is detached from wherever it is
     * and re-added to this container.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (PolyvScreenUtils.isPortrait(activity)) {// 竖屏
            if (mRelativeVideo.getVisibility() != View.VISIBLE) {
                return;
            }
            if (null != PolyvVideoFun.rootView.getParent()) {
                ViewGroup parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                if (null != parent) {
                    parent.removeAllViews();
                }
            }
            mRelativeVideo.addView(PolyvVideoFun.rootView);
        }
    }
}
