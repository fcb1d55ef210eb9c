/*
 * Shows one of three notice lists, star notices (收藏), new followers (新增关注) or replies (评论), picked
 * by the title passed to start and compared again in loading, view typing and binding. loadData
 * fetches one page of the matching notice type into the shared items list. Pull-to-refresh resets
 * to page 1, and a scroll listener asks for the next page near the end of the list. The fields
 * page, loadedPage and total coordinate this paging, so the listener starts no new page while one
 * is pending and late responses for an abandoned page are ignored. NoticeAdapter draws follow rows
 * or comment rows plus one footer; the follow button calls the attention API and updates its row
 * in place.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.AppLikesMessageData;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.NamedFlagEvent;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增关注 评论
 */
public class CircleNoticeDetailActivity  extends BaseActivity implements RefreshLoadMoreLayout.CallBack {
    /**
     * The title text is also the list type: every branch in loadData and the adapter compares
     * against it.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear)
    LinearLayout mLinear;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    /**
     * Text of the empty-state panel; each response handler sets it to the message of its own list
     * type.
     */
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private NoticeAdapter adapter;
    /**
     * Page number most recently requested; starts at 1 and is raised by the scroll listener or
     * reset by onRefresh.
     */
    private int page = 1;
    /**
     * Last page whose response was accepted; page differing from it means a request is still
     * pending.
     */
    private int loadedPage = 0;

    /**
     * Total record count reported by the server; 0 until the first successful response, which
     * blocks scroll paging until then.
     */
    private int total = 0;
    /**
     * Rows shown by the adapter, shared by all three list types; page 1 replaces them and later
     * pages append.
     */
    ArrayList<TrendsItemDataBean> items = new ArrayList<>();

    /**
     * Runs on the main thread for each NamedFlagEvent, including the one posted after a successful
     * follow below, and reloads from page 1 only when this screen shows new followers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleFollow(NamedFlagEvent event) {
        if (!mTitleView.getTitle().equals("新增关注"))
            return;
        onRefresh();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_recyclerview);
        ButterKnife.bind(this);
        mLinear.setBackgroundResource(R.color.white);
        mTitleView.setTitle(getIntent().getStringExtra("title"));
        // Built-in load-more is turned off; paging comes from the scroll listener instead, which
        // is why onLoadMore is empty.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(true).canLoadMore(false));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new NoticeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setBackgroundResource(R.color.white);
        // First load uses page 1 from the field's initial value.
        loadData();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                // The item count includes the footer, so with 20 rows and the footer (21 items)
                // the next page is requested once position 16 or later is visible, provided fewer
                // rows than total are loaded, total is known, and no page is pending.
                if (lastVisibleItem >= totalItemCount - 5
                        && items.size() < total && total != 0&& page == loadedPage) {
                    // Incrementing before loadData makes page differ from loadedPage until a
                    // response arrives, which blocks further triggers from repeated scroll events.
                    page++;
                    loadData();
                }

            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Pull-to-refresh; any response for an older page still arriving afterwards is dropped because
     * its requestPage no longer equals page.
     */
    @Override
    public void onRefresh() {
        page=1;
        loadData();
    }
    /**
     * Sends the request for the current page to the endpoint chosen by the title; a title other
     * than the three known ones sends nothing. The three callbacks differ only in the response
     * accessor and the empty text.
     */
    private void loadData() {
        // Captured so each callback can tell whether it still answers the latest request.
        final int requestPage = page;
        if (mTitleView.getTitle().equals("收藏"))
            ApiRequest.getStarMessages(page, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    // A response for a page other than the one last requested is dropped.
                    if (requestPage != page) return;
                    // Marks this page as loaded, which re-enables the scroll listener.
                    loadedPage = page;
                    total = response.getAppCommunityMessageStarDataPage().getTotal();
                    // Page 1 replaces the list (refresh); later pages are appended to it.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(response.getAppCommunityMessageStarDataPage().getRecords());
                    adapter.notifyDataSetChanged();
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    mTvContent.setText("暂无任何人收藏您的动态");
                    // The empty-state panel appears only when no rows remain after this page.
                    mClNotContent.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // page falls back to loadedPage, so scrolling can request the same page again.
                    if (requestPage == page) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();

                }
            });
        else if (mTitleView.getTitle().equals("新增关注"))
            ApiRequest.getAttentionMessages(page, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    if (requestPage != page) return;
                    loadedPage = page;
                    total = response.getAppCommunityMessageAttentionDataPage().getTotal();
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(response.getAppCommunityMessageAttentionDataPage().getRecords());
                    adapter.notifyDataSetChanged();
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    mTvContent.setText("暂无任何人关注你");
                    mClNotContent.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // For example, when page 2 fails after page 1 loaded, page returns to 1, so
                    // the next scroll near the end requests page 2 again.
                    if (requestPage == page) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();

                }
            });
        else if (mTitleView.getTitle().equals("评论"))
            ApiRequest.getCommentMessages(page, new ResponseCallback<TrendsCircleBean>() {
                @Override
                public void onResponse(TrendsCircleBean response) {
                    if (requestPage != page) return;
                    loadedPage = page;
                    total = response.getAppCommunityMessageCommentDataPage().getTotal();
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(response.getAppCommunityMessageCommentDataPage().getRecords());
                    adapter.notifyDataSetChanged();
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();
                    mTvContent.setText("当前暂无任何评论");
                    mClNotContent.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (requestPage == page) page = loadedPage;
                    mRefreshLoadMoreLayout.stopRefresh();
                    mRefreshLoadMoreLayout.stopLoadMore();

                }
            });
    }

    /**
     * The type string becomes the title, so it must be one of the three titles loadData and the
     * adapter recognise.
     */
    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, CircleNoticeDetailActivity.class);
        intent.putExtra("title", type);
        activity.startActivity(intent);
    }

    /**
     * Row holder for the new-follower list, inflated from item_follow; its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    class MyAddFolloeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView mIvUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.iv_head_states)
        ImageView mIvHeadStates;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.iv_follow)
        ImageView mIvFollow;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.linear_follow)
        LinearLayout mLinearFollow;

        MyAddFolloeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row holder shared by the star and reply lists, inflated from item_circle_notice.
     */
    class MyCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView mIvUserHead;
        @BindView(R.id.iv_head_states)
        ImageView mIvHeadStates;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_author)
        TextView mTvAuthor;
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;
        @BindView(R.id.iv_more)
        ImageView mIvMore;
        @BindView(R.id.mTextView)
        TextView mTextView;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.iv_trends_pic)
        RoundImageView mIvTrendsPic;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;

        MyCommentHolder( @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adapter over the activity's items list that always adds one footer row after the data rows.
     */
    class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        NoticeAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // One extra position for the footer, so the count is 1 even when items is empty.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (mTitleView.getTitle().equals("新增关注")) {
                // The position equal to items.size() is the footer (type 3); data rows are type 1
                // here and type 2 for the star and reply lists.
                return items.size() != position ? 1 : 3;
            }
            return items.size() != position ? 2 : 3;

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyAddFolloeHolder) {
                StudyCircleFun.bindUserAvatar(CircleNoticeDetailActivity.this, ((MyAddFolloeHolder) holder).mIvUserHead,
                        ((MyAddFolloeHolder) holder).mTvUserName, items.get(position).getAppCommunityUserData());
                //头部徽章
                StudyCircleFun.setVipBadge(((MyAddFolloeHolder) holder).mIvHeadStates, items.get(position).getAppCommunityUserData());
                // All three helpers read the same community user record for this row.
                StudyCircleFun.bindMedalIcon(CircleNoticeDetailActivity.this, ((MyAddFolloeHolder) holder).mIvMedalIcon, items.get(position).getAppCommunityUserData());
                ((MyAddFolloeHolder) holder).mTvUserTime.setText("开始关注你了 " + items.get(position).getAppAttentionMessageData().getShowTime());
                ((MyAddFolloeHolder) holder).mLinearFollow.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(items.get(position)
                        .getAppCommunityUserData().getUserId()) ? View.GONE : View.VISIBLE);
                //  1.关注 2.回粉 3.已关注 4.互相关注
                int statu = items.get(position).getAppAttentionMessageData().getStatus();
                ((MyAddFolloeHolder) holder).mTvFollow.setText(statu == 1 ? "关注" : statu == 2 ? "回粉" : statu == 3 ? "已关注" : "互相关注");
                ((MyAddFolloeHolder) holder).mIvFollow.setVisibility(View.GONE);
                ((MyAddFolloeHolder) holder).mIvMore.setVisibility(View.GONE);
                ((MyAddFolloeHolder) holder).mLinearFollow.setSelected(statu == 1 || statu == 2);
                ((MyAddFolloeHolder) holder).mTvFollow.setOnClickListener(new FollowClickListener(statu, position));
                ((MyAddFolloeHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalHomepageActivity.launch(CircleNoticeDetailActivity.this, items.get(position).getAppCommunityUserData().getUserId());
                    }
                });
            } else if (holder instanceof MyCommentHolder) {
                // Star notices keep their data in the star record and replies in the comment
                // record; both are read through the same AppLikesMessageData type.
                AppLikesMessageData data=mTitleView.getTitle().equals("收藏")?items.get(position).getAppStarMessageData():items.get(position).getAppCommentMessageData();
                StudyCircleFun.bindUserAvatar(CircleNoticeDetailActivity.this, ((MyCommentHolder) holder).mIvUserHead,
                        ((MyCommentHolder) holder).mTvUserName, items.get(position).getAppCommunityUserData());
                StudyCircleFun.setVipBadge(((MyCommentHolder) holder).mIvHeadStates, items.get(position).getAppCommunityUserData());
                StudyCircleFun.bindMedalIcon(CircleNoticeDetailActivity.this, ((MyCommentHolder) holder).mIvMedalIcon, items.get(position).getAppCommunityUserData());
                ((MyCommentHolder) holder).mTvAuthor.setVisibility(items.get(position).getAppCommunityUserData().isAuthor() ? View.VISIBLE : View.GONE);
                ((MyCommentHolder) holder).mTvUserTime.setText(data.getShowTime());
                ((MyCommentHolder) holder).mIvMore.setVisibility(View.GONE);
                // Type 1 refers to a post (动态); any other value is reported as a reply to a
                // comment.
                String all = data.getType() == 1 ? "动态" : "评论";
                ((MyCommentHolder) holder).mTextView.setText(mTitleView.getTitle().equals("收藏")?"收藏了你的动态":"回复了你的"+all+" :"+data.getComment());
                // Used only when the content text is empty: no image URLs gives "[视频]", otherwise
                // "[图片]".
                String type = StringUtil.isNullOrEmpty(data.getImgUrls())?"[视频]" : "[图片]";
                ((MyCommentHolder) holder).mTvContent.setText(StringUtil.isNullOrEmpty(data.getContent()) ? type : data.getContent());
                ((MyCommentHolder) holder).mIvTrendsPic.setVisibility(StringUtil.isNullOrEmpty(data.getImgUrls()) ? View.GONE : View.VISIBLE);
                // The image is loaded even when the view has just been hidden for empty URLs.
                GlideUtils.loadUrl(data.getImgUrls(), ((MyCommentHolder) holder).mIvTrendsPic);
                ((MyCommentHolder) holder).mIvPlay.setVisibility(data.getPictureType()== 2 && ((MyCommentHolder) holder).mIvTrendsPic.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                ((MyCommentHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TrendsDetailActivity.start(CircleNoticeDetailActivity.this, data.getDynamicId());
                    }
                });
            } else {
                // Any row that is neither a follow nor a comment holder is the footer.
                MyFootviewHolder myFootviewHolder = (MyFootviewHolder) holder;
                // While fewer rows than total are loaded the footer shows its loading area; once
                // all are loaded it shows "暂无更多内容" instead.
                myFootviewHolder.mLinearLayout.setVisibility(total != items.size() ? View.VISIBLE : View.GONE);
                myFootviewHolder.mTvButtom.setText(total == items.size() ? "暂无更多内容" : "");
                myFootviewHolder.itemView.setBackgroundResource(R.color.black00);
                // Adds 24dp above and 48dp below the footer content.
                myFootviewHolder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24.0F), 0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // View types match getItemViewType: 1 follow row, 2 comment row, anything else footer.
            if (viewType==1){
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent, false);
                holder = new MyAddFolloeHolder(itemView);
            }else if(viewType==2){
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_notice, parent, false);
                holder = new MyCommentHolder(itemView);
            }else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                holder = new MyFootviewHolder(itemView);
            }
            return holder;
        }

        /**
         * Click handler for the follow text, holding the row's status and position from the time
         * it was bound.
         */
        class FollowClickListener implements View.OnClickListener {
            int statu;
            int position;

            FollowClickListener(int statu, int position) {
                this.statu = statu;
                this.position = position;
            }

            @Override
            public void onClick(View view) {

                // Only statuses 1 and 2 send a request, always with follow true; statuses 3 and 4
                // ignore the click.
                boolean follow = statu == 1 || statu == 2;
                if (!follow)
                    return;
                ApiRequest.toggleAttention(CircleNoticeDetailActivity.this, follow, items.get(position).getAppCommunityUserData().getUserId(), new FollowResponseListener(follow));

            }

            class FollowResponseListener extends ApiRequestListener<TrendsCircleBean> {
                private final boolean follow;
                /**
                 * Captures the row object when the request is sent, so the result still updates
                 * that object if the list changes before the response arrives.
                 */
                private final TrendsItemDataBean item = items.get(position);

                FollowResponseListener(boolean follow) {
                    this.follow = follow;
                }

                @Override
                public void onSuccess(@NonNull TrendsCircleBean response) {
                    super.onSuccess(response);
                    // Since only statuses 1 and 2 reach here, 1 becomes 3 (已关注) and 2 becomes 4
                    // (互相关注).
                    item.getAppAttentionMessageData().setStatus(statu == 1 ? 3 : statu == 2 ? 4 : statu == 3 ? 1 : 2);
                    // Looks the row up again; after a refresh has replaced the list it is not
                    // found (-1) and no row is redrawn.
                    int index = items.indexOf(item);
                    if (index >= 0) NoticeAdapter.this.notifyItemChanged(index);
                    // Announces the followed user id and the follow flag on the default EventBus;
                    // EventStudyCircleFollow handles this event type and reloads the new-follower
                    // list.
                    EventBus.getDefault().post(new NamedFlagEvent(item.getAppCommunityUserData().getUserId(), follow));
                }
            }
        }
    }
}
