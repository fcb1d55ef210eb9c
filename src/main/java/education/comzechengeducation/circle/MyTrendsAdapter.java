/*
 * Shows a feed of posts, which may have a header row of two auto-scrolling topic strips on top and
 * always ends with a footer row. View type 0 is the header, 1 is a post and 2 is the footer.
 * getItemCount, getItemViewType and onBindViewHolder each work out again whether the header is
 * present (listMode 0 and a non-empty topic list), so the three must change together. Post rows
 * read trendsList at the position less the header and send taps to the detail page, the share and
 * more dialogs, follow and like requests, and video playback shared through PolyvVideoFun and
 * EventBus. setTopicLists and setNoMoreData change the header and footer state.
 */
package education.comzechengeducation.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TopicDataList;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.EventStudyCirclePlayVideo;
import education.comzechengeducation.event.NamedFlagEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.RichTextUtil;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.view.TextViewFixTouchConsume;
import education.comzechengeducation.widget.AutomRecyclerView;
import education.comzechengeducation.widget.LooperLayoutManager;
import education.comzechengeducation.widget.MyDownNestedScrollView;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.dialog.BottomTrendsMoreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * Three kinds of row share one list, so the adapter uses the base RecyclerView.ViewHolder type and
 * binds each row by checking its concrete holder class with instanceof.
 */
public class MyTrendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast to Activity on nearly every bind and click, and to FragmentActivity to start video, so
     * the context passed in must be an Activity of that kind or those casts throw.
     */
    private Context context;
    /**
     * The caller's own list, kept by reference; post i of the feed is trendsList.get(i) once the
     * header offset is removed.
     */
    private ArrayList<TrendsItemDataBean> trendsList;
    /**
     * Top padding in pixels for the first row only: the header when it is shown, otherwise the
     * first post.
     */
    private int topPadding;
    /**
     * Outer pager whose swiping is turned off while a drag is under way in the header's topic
     * area.
     */
    private MyViewPager viewPager;
    /**
     * Both topic lists start empty, so no header is shown until setTopicLists supplies at least
     * one non-empty list.
     */
    private ArrayList<TopicDataList> firstTopicList = new ArrayList<>();
    private ArrayList<TopicDataList> secondTopicList = new ArrayList<>();
    /**
     * Cleared by disableFollow; once false, the follow button stays hidden on every post, whoever
     * the author is.
     */
    private boolean followEnabled = true;
    /**
     * Only the value 0 allows the header row; any other value lists posts and the footer alone.
     */
    private int listMode;
    /**
     * When true, the footer hides its mLinearLayout and shows the end-of-list text; when false,
     * mLinearLayout is shown and the text is empty.
     */
    private boolean noMoreData;

    MyTrendsAdapter(Context con, ArrayList<TrendsItemDataBean> list, int topPadding, MyViewPager viewPager, int listMode) {
        this.context = con;
        this.trendsList = list;
        this.topPadding = topPadding;
        this.listMode = listMode;
        this.viewPager = viewPager;
    }

    /**
     * One-way switch: nothing sets followEnabled back to true. Rows that are already bound keep
     * their old state until they are bound again.
     */
    public void disableFollow() {
        this.followEnabled = false;
    }

    @Override
    public int getItemCount() {
        // Posts, plus one header row when it is shown, plus one footer, which is always present.
        // Example: 5 posts with listMode 0 and a non-empty topic list gives 5 + 1 + 1 = 7, and
        // with no topics it gives 6. An empty feed still has the footer.
        return trendsList.size() + (listMode == 0 && !(firstTopicList.isEmpty() && secondTopicList.isEmpty()) ? 1 : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same header condition as getItemCount. With the header and 5 posts, position 0
        // is type 0, positions 1 to 5 are type 1, and position 6 is the footer (type 2). Without
        // the header, positions 0 to 4 are posts and 5 is the footer.
        if (listMode == 0 && !(firstTopicList.isEmpty() && secondTopicList.isEmpty())) {
            if (position == 0) {
                return 0;
            } else if (position < trendsList.size() + 1) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (position < trendsList.size()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MySuperTopicHolder) {//超级话题的item
            MySuperTopicHolder holder = ((MySuperTopicHolder) viewHolder);
            // The header is always the first row, so it takes topPadding on top, with 14dp at each
            // side and 4dp at the bottom.
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), topPadding,
                    DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(4));
            holder.itemView.setVisibility(firstTopicList.isEmpty() && secondTopicList.isEmpty() ? View.GONE : View.VISIBLE);
            // Each strip is hidden on its own when its list is empty, and the line above hides the
            // whole row when both lists are empty.
            holder.mRecyclerView1.setVisibility(firstTopicList.isEmpty() ? View.GONE : View.VISIBLE);
            holder.mRecyclerView2.setVisibility(secondTopicList.isEmpty() ? View.GONE : View.VISIBLE);
            // An action value of 1 (a drag in the topic area) locks pager swiping, so the drag does
            // not flip pages. Any other value (the finger lifted) re-enables it.
            holder.mScrollFun.setDownListener(new MyDownNestedScrollView.DownListener() {
                @Override
                public void onDowmTouchEventListener(int action) {
                    viewPager.setScrollble(action != 1);
                }
            });

            // The getRunning check means a strip that is already scrolling keeps its adapter and
            // its place when the row is bound again. A new adapter, a looping LooperLayoutManager
            // and start() are applied only while the strip is stopped and has topics.
            if (!holder.mRecyclerView1.getRunning() && !firstTopicList.isEmpty()) {
                holder.mRecyclerView1.setAdapter(new MyFirstScrollTrendsAdapter((Activity) context, firstTopicList));
                LooperLayoutManager layoutManager = new LooperLayoutManager(false);
                layoutManager.setLooperEnable(true);
                holder.mRecyclerView1.setLayoutManager(layoutManager);
                holder.mRecyclerView1.start();
            }
            if (!holder.mRecyclerView2.getRunning() && !secondTopicList.isEmpty()) {
                holder.mRecyclerView2.setAdapter(new MySecondScrollTrendsAdapter((Activity) context, secondTopicList));
                LooperLayoutManager layoutManager = new LooperLayoutManager(false);
                layoutManager.setLooperEnable(true);
                holder.mRecyclerView2.setLayoutManager(layoutManager);
                holder.mRecyclerView2.start();
            }
            // Opens the full topic list screen.
            holder.mRelativeSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicListActivity.start((Activity) context);
                }
            });
        } else if (viewHolder instanceof MyTrendsHolder) {//动态内容的item

            // Removes the header's slot from the adapter position to get the index into
            // trendsList. Example: with the header shown, adapter position 3 becomes post index 2;
            // without the header, 3 stays 3.
            position = position - ((listMode == 0 && !(firstTopicList.isEmpty() && secondTopicList.isEmpty())) ? 1 : 0);
            MyTrendsHolder holder = (MyTrendsHolder) viewHolder;
            // The first post gets topPadding when there is no header above it. Otherwise it gets
            // the 4dp inset.
            holder.itemView.setPadding(DeviceUtil.dpToPxRoundedApp(14), (((listMode != 0 || (firstTopicList.isEmpty() && secondTopicList.isEmpty())) && position == 0) ? topPadding : DeviceUtil.dpToPxRoundedApp(4)),
                    DeviceUtil.dpToPxRoundedApp(14), DeviceUtil.dpToPxRoundedApp(4));

            StudyCircleFun.bindUserAvatar((Activity) context, holder.mIvUserHead,
                    holder.mTvUserName, trendsList.get(position).getAppCommunityUserData());
            holder.mTvUserTime.setText(trendsList.get(position).getAppCommunityDynamicData().getShowTime());
            StudyCircleFun.setVipBadge(holder.mIvHeadStates, trendsList.get(position).getAppCommunityUserData());
            StudyCircleFun.bindMedalIcon((Activity) context, holder.mIvMedalIcon,
                    trendsList.get(position).getAppCommunityUserData());

            // 修改内容高亮
            RichTextUtil.setDynamicContent(context, holder.mTextView, holder.mTvContent,
                    trendsList.get(position).getTopicDataList(), trendsList.get(position).getAppCommunityDynamicData());
            // The picture grid is shown only when the post has at least one image URL; a null list
            // and an empty list both hide it.
            holder.mRecyclerView.setVisibility(trendsList.get(position).getAppCommunityDynamicData().getImgUrlList() == null
                    || trendsList.get(position).getAppCommunityDynamicData().getImgUrlList().isEmpty() ? View.GONE : View.VISIBLE);
            // A non-null but empty list still gets the grid set up here, even though the row keeps
            // the grid hidden.
            if (trendsList.get(position).getAppCommunityDynamicData().getImgUrlList() != null) {
                // Three columns of pictures. A new layout manager and MyPicAdapter are set on
                // every bind, because the row view may have been recycled from another post.
                GridLayoutManager gridLayoutManager = new GridLayoutManager((Activity) context, 3);
                holder.mRecyclerView.setLayoutManager(gridLayoutManager);
                holder.mRecyclerView.setAdapter(new MyPicAdapter((Activity) context,
                        trendsList.get(position).getAppCommunityDynamicData().getImgUrlList() ));
                // Keeps the grid out of nested scrolling with the views around it.
                holder.mRecyclerView.setNestedScrollingEnabled(false);

                // Holds the post index for the listener; the value is fixed when the row is bound.
                final int cPos = position;
                // Treats an almost motionless touch on the grid as a tap on the post. Example:
                // down at y=100 and up at y=108, with 5dp equal to 15px, gives 8 < 15, so the
                // detail page opens; a move of 20px does not open it.
                holder.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                    private float downY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                downY = event.getY();
                            }
                                break;
                            case MotionEvent.ACTION_UP: {
                                // Acts only when the touched view has a nonzero id.
                                if (v.getId() != 0) {
                                    int upY = (int) event.getY();
                                    if (Math.abs(downY - upY) < DeviceUtil.dpToPxRoundedApp(5)) {
                                        TrendsDetailActivity.start((Activity) context, trendsList.get(cPos).getAppCommunityDynamicData().getDynamicId());
                                    }
                                }
                            }
                            break;
                        }
                        // Returns false so the event is not consumed and the grid and its children
                        // still receive it.
                        return false;
                    }
                });
            }
            // Sizes the video cover and its image to the screen's short side less 56dp, at 16:9.
            // The division is done in integers before the multiply: with a short side of 1080px
            // and 56dp as 168px, the width is 912 and the height is 912 / 16 * 9 = 57 * 9 = 513.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.mRlVideoCover.getLayoutParams();
            layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(56)) / 16 * 9;
            layoutParams.width = DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(56);
            holder.mRlVideoCover.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams fiLayoutParams = (RelativeLayout.LayoutParams) holder.mIvFirstImage.getLayoutParams();
            fiLayoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(56)) / 16 * 9;
            fiLayoutParams.width = DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(56);
            holder.mIvFirstImage.setLayoutParams(fiLayoutParams);

            // The video area is shown only when the post's video URL string is not empty.
            holder.mRlVideoCover.setVisibility(StringUtil.isNullOrEmpty(trendsList.get(position).getAppCommunityDynamicData().getVideoUrls()) ?
                    View.GONE : View.VISIBLE);
            final int cPos = position;
            holder.mConstraintVideo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // startWithWidth is called only while PolyvVideoFun.deviceType is 0, and it
                    // gets the same width the cover was given above.
                    if (PolyvVideoFun.deviceType == 0) {
                        PolyvVideoFun.startWithWidth((FragmentActivity) context,
                                DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(56));
                    }
                    // If the shared player already sits in this row's cover and has a controller,
                    // a tap only shows the controls. Otherwise this cover becomes the shared
                    // container, and an event is posted asking for this post's video to play in
                    // it.
                    if (PolyvVideoFun.containerLayout == holder.mRlVideoCover && null != PolyvVideoFun.mPolyvPlayerMediaController) {
                        PolyvVideoFun.mPolyvPlayerMediaController.show();
                    } else {
                        PolyvVideoFun.containerLayout = holder.mRlVideoCover;
                        EventBus.getDefault().post(new EventStudyCirclePlayVideo(trendsList.get(cPos).getAppCommunityDynamicData().getVideoUrls(), true));
                    }
                }
            });
            GlideUtils.loadUrl(trendsList.get(position).getAppCommunityDynamicData().getVideoImgUrls(), holder.mIvFirstImage);
            StudyCircleFun.updateFollowState(holder.mLinearFollow, holder.mIvFollow, holder.mTvFollow,
                    trendsList.get(position).getAppCommunityUserData().isBeAttention());
            // Hides the follow button when the stored user id equals the post author's id.
            holder.mLinearFollow.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(trendsList.get(position).getAppCommunityUserData().getUserId()) ? View.GONE : View.VISIBLE);
            // When follow is disabled, the button is hidden on every post and the name view is
            // limited to 14 ems.
            if (!followEnabled) {
                holder.mLinearFollow.setVisibility(View.GONE);
                holder.mTvUserName.setMaxEms(14);
            }
            final int cPostion = position;
            holder.mLinearFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for the opposite of the follow state the row holds now. On success the
                    // code only posts an event carrying the author id and the new state; the
                    // post's isBeAttention in trendsList is not changed here.
                    final boolean targetFollow = !trendsList.get(cPostion).getAppCommunityUserData().isBeAttention();
                    ApiRequest.toggleAttention((Activity) context, targetFollow,
                            trendsList.get(cPostion).getAppCommunityUserData().getUserId(), new ApiRequestListener<TrendsCircleBean>() {
                        @Override
                        public void onSuccess(@NonNull TrendsCircleBean response) {
                            super.onSuccess(response);
                            String user = trendsList.get(cPostion).getAppCommunityUserData().getUserId();
                            EventBus.getDefault().post(new NamedFlagEvent(user, targetFollow));
                        }
                    });
                }
            });
            holder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the mIsLogin flag is false or unset, the user is sent to login instead
                    // of getting the menu.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        LoginActivity.logoutAndOpen((Activity) context);
                    } else {
                        BottomTrendsMoreDialog dialog = new BottomTrendsMoreDialog((Activity) context);
                        dialog.show();// 弹窗
                        // setData is called after show(). The numeric arguments are passed as they
                        // stand, and the author name is read from the row's name view.
                        dialog.setData(1, trendsList.get(cPos).getAppCommunityDynamicData().getDynamicId(), 0, 0, trendsList.get(cPos).getAppCommunityUserData().getUserId(), null, ((MyTrendsHolder) viewHolder).mTvUserName.getText().toString(), 1);
                    }
                }
            });
            holder.mRelativeShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomAlbumShareDialog dialog = new BottomAlbumShareDialog((Activity) context);
                    dialog.show();
                    dialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
                        @Override
                        public void onShareClick(SHARE_MEDIA share_media) {
                            // The share picture is the post's first image URL, or the app icon
                            // when the post has no images.
                            UMImage umVideo;
                            if (trendsList.get(cPos).getAppCommunityDynamicData().getImgUrlList() != null && !trendsList.get(cPos).getAppCommunityDynamicData().getImgUrlList().isEmpty()) {
                                umVideo = new UMImage(context, trendsList.get(cPos).getAppCommunityDynamicData().getImgUrlList().get(0));
                            } else {
                                umVideo = new UMImage(context, R.mipmap.icon);
                            }
                            // The title falls back to a fixed text when the post has no content.
                            // The link is the post's share URL, and share results go to
                            // ShareUtil.shareListener.
                            String title = StringUtil.isNullOrEmpty(trendsList.get(cPos).getAppCommunityDynamicData().getContent()) ?
                                    "分享一条兽医圈动态" : trendsList.get(cPos).getAppCommunityDynamicData().getContent();
                            new ShareAction((Activity) context)
                                    .setPlatform(share_media)
                                    .withMedia(new UMWeb(trendsList.get(cPos).getAppCommunityDynamicData().getShareUrl(),
                                            title, "来自兽医圈的新鲜事，快来看看！", umVideo))
                                    .setCallback(ShareUtil.shareListener)
                                    .share();
                        }
                    });
                }
            });
            // Comment and like counts are both formatted by formatCountPlus together with their
            // label text.
            holder.mTvComment.setText(DigitalUtlis.formatCountPlus(trendsList.get(position).getAppCommunityDynamicData().getComments(), "评论"));
            holder.mRelativeComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrendsDetailActivity.start((Activity) context, trendsList.get(cPos).getAppCommunityDynamicData().getDynamicId());
                }
            });
            // The selected state follows the post's isShowLikes flag. A tap passes the row's like
            // view, its count view and the post data to toggleLike.
            holder.mRelativeFabulous.setSelected(trendsList.get(position).getAppCommunityDynamicData().isShowLikes());
            holder.mTvFabulous.setText(DigitalUtlis.formatCountPlus(trendsList.get(position).getAppCommunityDynamicData().getLikes(), "点赞"));
            holder.mRelativeFabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StudyCircleFun.toggleLike(((MyTrendsHolder) viewHolder).mRelativeFabulous, ((MyTrendsHolder) viewHolder).mTvFabulous, 1,
                            trendsList.get(cPos).getAppCommunityDynamicData(), null, null, null, null, null);
                }
            });
            // A tap anywhere else on the row opens the post detail, as the comment button and an
            // almost motionless tap on the grid also do.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrendsDetailActivity.start((Activity) context, trendsList.get(cPos).getAppCommunityDynamicData().getDynamicId());
                }
            });
        } else {// 已显示全部
            MyFootviewHolder holder = ((MyFootviewHolder) viewHolder);
            holder.mLinearLayout.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
            holder.mTvButtom.setText(noMoreData ? "暂无更多内容" : "");
            holder.itemView.setBackgroundResource(R.color.black00);
            // Padding of 24dp on top and 48dp at the bottom is set on every bind.
            holder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24), 0, DeviceUtil.dpToPxRoundedApp(48));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the header, 1 a post, and any other value the footer, matching the
        // values getItemViewType returns.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_topic, parent, false);
            return new MySuperTopicHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trends, parent, false);
            return new MyTrendsHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
            return new MyFootviewHolder(view);
        }
    }

    /**
     * Stores the lists that are passed in, not copies. A full refresh is needed because the item
     * count changes by one whenever the header appears or disappears.
     */
    public void setTopicLists(ArrayList<TopicDataList> firstTopicList, ArrayList<TopicDataList> secondTopicList) {
        this.firstTopicList = firstTopicList;
        this.secondTopicList = secondTopicList;
        notifyDataSetChanged();// 即刻刷新
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        notifyDataSetChanged();// 是否已读完所有内容
    }

    /**
     * Views of one post row. The fields are not private so the matching ViewBinding class can fill
     * them, which ButterKnife.bind in the constructor does.
     */
    class MyTrendsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView mIvUserHead;// 用户头像
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;// 用户名字
        @BindView(R.id.iv_head_states)
        ImageView mIvHeadStates;// 用户徽章
        @BindView(R.id.tv_user_time)
        TextView mTvUserTime;// 用户所在时间段
        @BindView(R.id.iv_medal_icon)
        ImageView mIvMedalIcon;// 徽章显示icon
        @BindView(R.id.linear_follow)
        LinearLayout mLinearFollow;// 关注
        @BindView(R.id.iv_follow)
        ImageView mIvFollow;// 关注icon
        @BindView(R.id.tv_follow)
        TextView mTvFollow;// 关注文本
        @BindView(R.id.iv_more)
        ImageView mIvMore;// 更多
        @BindView(R.id.tv_content)
        TextViewFixTouchConsume mTvContent;//高亮内容可跳转
        @BindView(R.id.mTextView)
        TextView mTextView;//内容
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;// 照片墙
        @BindView(R.id.constraint_video)
        ConstraintLayout mConstraintVideo;
        @BindView(R.id.rl_video_cover)
        RelativeLayout mRlVideoCover;//视频封面节点
        @BindView(R.id.iv_first_image)
        ImageView mIvFirstImage;// 视频封面图
        @BindView(R.id.relative_share)
        RelativeLayout mRelativeShare;// 点击分享
        @BindView(R.id.relative_comment)
        RelativeLayout mRelativeComment;// 点击评论
        @BindView(R.id.relative_fabulous)
        RelativeLayout mRelativeFabulous;// 点击点赞
        @BindView(R.id.tv_comment)
        TextView mTvComment;// 评论
        @BindView(R.id.tv_fabulous)
        TextView mTvFabulous;// 点赞数

        MyTrendsHolder( @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the header row; onBindViewHolder sets up its two strips only while they are not
     * already running.
     */
    class MySuperTopicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRecyclerView1)
        AutomRecyclerView mRecyclerView1;// 第一行自动滚动话题
        @BindView(R.id.mRecyclerView2)
        AutomRecyclerView mRecyclerView2;// 第二行自动滚动话题
        @BindView(R.id.relative_see_all)
        RelativeLayout mRelativeSeeAll;// 点击查看所有
        @BindView(R.id.scroll_fun)
        MyDownNestedScrollView mScrollFun;// 根据滑动状态决定外层viewpager是否可滑动，避免滑动冲突

        MySuperTopicHolder( @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
