/*
 * Shows one user's follower or following list as a pull-to-refresh RecyclerView that loads more
 * pages as the user nears the end. onViewCreated binds the views, registers on the EventBus and
 * fetches page 1. loadDataIfReady sends the request for the current page, and its callback merges
 * the records into the shared items list, which FollowAdapter draws with one footer row after
 * them. The page and loadedPage fields together show whether a request is still pending, so the
 * scroll listener asks for the next page only after the previous one has arrived. A successful
 * follow tap posts a NamedFlagEvent, and every registered instance, this one included, answers it
 * by reloading from page 1.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.VolleyResponseListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.NamedFlagEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowListFragment extends BaseFragment implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private FollowAdapter mAdapter;
    /**
     * The page most recently requested. It is one ahead of loadedPage while a next-page request is
     * pending, and refresh, events and view creation set it back to 1.
     */
    private int page = 1;
    /**
     * The last page whose response was applied. The value 0 means nothing has loaded yet, so the
     * scroll listener's page == loadedPage check stays false until page 1 arrives.
     */
    private int loadedPage = 0;
    /**
     * The record count from the last server response. While it is 0, the scroll listener never
     * pages.
     */
    private int total = 0;

    /**
     * Shared by the fragment and FollowAdapter. A page 1 response replaces its contents, and each
     * later page appends to it.
     */
    ArrayList<TrendsItemDataBean> items = new ArrayList<>();

    /**
     * Sends the position argument plus one as the list kind, so position 0 sends 1, together with
     * the userId argument. getArguments() must hold both keys, which newInstance puts there.
     */
    private void loadDataIfReady() {
        // Captured so that both callbacks can tell whether page changed while this request was
        // pending.
        final int requestPage = page;
        ApiRequest.getPersonalAttention(page, (Integer) getArguments().get("position") + 1, (String) getArguments().get("userId"), new VolleyResponseListener<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean trendsCircleBean) {
                // A response for a page other than the one last requested is dropped.
                if (requestPage != page) return;
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                loadedPage = page;
                total = trendsCircleBean.getAppCommunityPersonalAttentionDataPage().getTotal();
                // Page 1 replaces the list, which covers pull-to-refresh, event reloads and view
                // creation. Higher pages append to it.
                if (page == 1) {
                    items.clear();
                }
                items.addAll(trendsCircleBean.getAppCommunityPersonalAttentionDataPage().getRecords());
                mAdapter.notifyDataSetChanged();
                // Position 0 shows the no-followers text (暂无粉丝) and any other position shows the
                // no-follows text (暂无关注). The placeholder appears only when the list is empty
                // after merging.
                mTvContent.setText((Integer) getArguments().get("position") == 0 ? "暂无粉丝" : "暂无关注");
                mClNotContent.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // page falls back to loadedPage, so scrolling can request the same page again.
                if (requestPage == page) page = loadedPage;
                // Both indicators are stopped, because this callback cannot tell whether a refresh
                // or a scroll load started the request.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
            }
        });
    }

    /**
     * Runs on the main thread for every NamedFlagEvent, whatever user or flag it carries, and
     * reloads from page 1 so the follow states shown stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleFollow(NamedFlagEvent data) {
        page = 1;
        loadDataIfReady();

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_more, container, false);
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
    }

    private boolean userVisible = false;

    /**
     * Builds the fragment with the two arguments that loadDataIfReady reads. position selects the
     * list kind and is sent to the server plus one.
     */
    public static FollowListFragment newInstance(int position, String userId) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, so a view that is created
     * again registers once more without a duplicate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Pull-to-refresh restarts at page 1. If a next-page request is still pending, its response is
     * dropped when it arrives, because page no longer matches.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadDataIfReady();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because every later line uses the bound views.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout's own load-more is turned off, and the scroll listener below drives paging
        // instead.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FollowAdapter(activity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The page count starts over when the view is created again, while items keeps the old
        // records until the page 1 response clears them.
        page = 1;
        loadDataIfReady();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Fires within five rows of the end, with the footer counted. For example, with 20
                // items getItemCount is 21, so a last visible index of 16 or more qualifies.
                if (lastItemPosition >= totalItemCount - 5) {
                    // Pages only while the server has reported more records than are loaded. A
                    // total of 0 means no response has set it yet.
                    if (items.size() < total && total != 0) {
                        // The two are equal only when no request is pending, so fast scrolling
                        // sends one request per page. After a failure, page drops back to
                        // loadedPage, and the next scroll tries that page again.
                        if (page == loadedPage) {
                            page++;
                            loadDataIfReady();
                        }
                    }
                }
            }
        });

    }

    /**
     * Draws the fragment's items as follow rows, followed by one footer row. It reads items and
     * total straight from the fragment.
     */
    class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;


        FollowAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // The extra slot is the footer, so an empty list still shows one row.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The slot just past the last item is the footer (type 0), and every other slot is a
            // user row (type 1). onCreateViewHolder relies on these same values.
            if (items.size() == position) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MyHolder) {
                StudyCircleFun.bindUserAvatar(((Activity) context), ((MyHolder) holder).mIvUserHead, ((MyHolder) holder).mTvUserName,
                        items.get(position).getAppCommunityUserData());
                StudyCircleFun.setVipBadge(((MyHolder) holder).mIvHeadStates, items.get(position).getAppCommunityUserData());
                StudyCircleFun.bindMedalIcon(activity, ((MyHolder) holder).mIvMedalIcon,
                        items.get(position).getAppCommunityUserData());
                ((MyHolder) holder).mTvUserTime.setText("动态" + items.get(position).getAppPersonalAttentionData().getDynamicNumber() + "｜粉丝" + items.get(position).getAppPersonalAttentionData().getVermicelliNumber());
                // Status 1 shows 关注 (follow), 2 shows 回粉 (follow back), 3 shows 已关注 (followed),
                // and any other value shows 互相关注 (mutual); statuses 1 and 2 also mark the button
                // as selected. The follow area is hidden on the row whose user id equals the id
                // stored in preferences, which defaults to an empty string.
                int status = items.get(position).getAppPersonalAttentionData().getStatus();
                ((MyHolder) holder).mLinearFollow.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(items.get(position).getAppCommunityUserData().getUserId()) ? View.GONE : View.VISIBLE);
                ((MyHolder) holder).mTvFollow.setText(status == 1 ? "关注" : status == 2 ? "回粉" : status == 3 ? "已关注" : "互相关注");
                ((MyHolder) holder).mIvFollow.setVisibility(View.GONE);
                ((MyHolder) holder).mIvMore.setVisibility(View.GONE);
                ((MyHolder) holder).mLinearFollow.setSelected(status == 1 || status == 2);
                ((MyHolder) holder).mTvFollow.setOnClickListener(new FollowClickListener(status, position));
                ((MyHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalHomepageActivity.launch(activity, items.get(position).getAppCommunityUserData().getUserId());
                    }
                });

            } else {
                ((MyFootviewHolder) holder).mLinearLayout.setVisibility(total != items.size() ? View.VISIBLE : View.GONE);
                ((MyFootviewHolder) holder).mTvButtom.setText(total == items.size() ? "暂无更多内容" : "");
                ((MyFootviewHolder) holder).itemView.setBackgroundResource(R.color.black00);
                ((MyFootviewHolder) holder).mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24.0f), 0, DeviceUtil.dpToPxRoundedApp(48.0f));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // viewType 1 inflates a follow row and any other value inflates the footer, matching
            // getItemViewType.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);
                holder = new MyHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(view);
            }
            return holder;
        }

        /**
         * Keeps the status and position from bind time, so a tap acts on the state that was on
         * screen.
         */
        class FollowClickListener implements View.OnClickListener {
            int status;
            int position;

            FollowClickListener(int status, int position) {
                this.status = status;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Only statuses 1 and 2, where the user is not yet following, send a request. Taps
                // on followed or mutual rows do nothing.
                boolean follow = status == 1 || status == 2;
                if (!follow) {
                    return;
                }
                // follow is true at this point, because every other case returned above.
                ApiRequest.toggleAttention(activity, follow, items.get(position).getAppCommunityUserData().getUserId(), new FollowRequestCallback(follow));
            }


            /**
             * On success, updates the tapped row in place and announces the change.
             */
            class FollowRequestCallback extends ApiRequestListener<TrendsCircleBean> {
                private boolean follow;
                /**
                 * The item is captured when the callback is built, before the request goes out, so
                 * the update lands on the right record even if the list is reloaded meanwhile.
                 */
                private final TrendsItemDataBean item = items.get(position);

                FollowRequestCallback(boolean follow) {
                    this.follow = follow;
                }

                @Override
                public void onSuccess(@NonNull TrendsCircleBean response) {
                    super.onSuccess(response);
                    // Moves the row to a followed state: status 1 becomes 3 and status 2 becomes
                    // 4.
                    item.getAppPersonalAttentionData().setStatus(status == 1 ? 3 : status == 2 ? 4 : status == 3 ? 1 : 2);
                    // The item is looked up again, because a reload may have moved or removed it.
                    // When indexOf returns -1, the row refresh is skipped.
                    int index = items.indexOf(item);
                    if (index >= 0) notifyItemChanged(index);
                    // Every registered FollowListFragment, this one included, reloads page 1 when
                    // it receives this event.
                    EventBus.getDefault().post(new NamedFlagEvent(item.getAppCommunityUserData().getUserId(), follow));

                }


            }
        }

    }

    /**
     * ButterKnife.bind in the constructor fills its view fields, using the generated binding
     * class.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_user_head)
        ImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_head_states)
        ImageView mIvHeadStates;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.iv_follow)
        ImageView mIvFollow;
        @BindView(R.id.linear_follow)
        LinearLayout mLinearFollow;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
    }
}
