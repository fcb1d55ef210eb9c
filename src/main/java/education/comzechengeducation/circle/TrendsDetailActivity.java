/*
 * Shows one study-circle post, chosen by the dynamicId intent extra, with its paged comments below
 * it. onCreate starts the detail request and the first comment page in parallel. The detail
 * response fills trendsData and calls bindDetail, while fetchComments appends pages into comments,
 * which CommentAdapter renders followed by one footer row. Scrolling and each page response call
 * loadMoreIfNeeded, which uses pageNo and loadedPageNo so scrolling starts at most one page
 * request at a time. EventBus handlers keep comments, reply counts and like counts in step, and
 * the shared PolyvVideoFun.rootView moves between the inline video area and a full-screen
 * container as the screen rotates.
 */
package education.comzechengeducation.circle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easefun.polyvsdk.util.PolyvScreenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.circle.TrendsCircleBean;
import education.comzechengeducation.bean.circle.TrendsItemDataBean;
import education.comzechengeducation.event.EventStudyCirclePlayVideo;
import education.comzechengeducation.event.CommentCountEvent;
import education.comzechengeducation.event.NamedFlagEvent;
import education.comzechengeducation.event.TimeStampEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.DigitalUtlis;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.RichTextUtil;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.view.LoopScrollAvatar;
import education.comzechengeducation.view.MyFootviewHolder;
import education.comzechengeducation.view.TextViewFixTouchConsume;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.dialog.BottomArticleDialog;
import education.comzechengeducation.widget.dialog.BottomTrendsMoreDialog;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendsDetailActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.iv_head_states)
    ImageView mIvHeadStates;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.linear_follow)
    LinearLayout mLinearFollow;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.iv_medal_icon)
    ImageView mIvMedalIcon;
    @BindView(R.id.tv_user_time)
    TextView mTvUserTime;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_content)
    TextViewFixTouchConsume mTvContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_first_image)
    ImageView mIvFirstImage;
    @BindView(R.id.tv_fabulous)
    TextView mTvFabulous;
    @BindView(R.id.tv_bottom_fabulous)
    TextView mTvBottomFabulous;
    @BindView(R.id.relative_bottom_fabulous)
    RelativeLayout mRelativeBottomFabulous;
    @BindView(R.id.tv_bottom_collect)
    TextView mTvBottomCollect;
    @BindView(R.id.relative_bottom_collect)
    RelativeLayout mRelativeBottomCollect;
    @BindView(R.id.recycler_comment)
    RecyclerView mRecyclerComment;
    @BindView(R.id.cl_content_loss)
    ConstraintLayout mClContentLoss;
    @BindView(R.id.relative_fabulous)
    RelativeLayout mRelativeFabulous;
    @BindView(R.id.constraint_video)
    RelativeLayout mConstraintVideo;
    @BindView(R.id.rl_video_cover)
    RelativeLayout mRlVideoCover;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.cl_not_content)
    ConstraintLayout mClNotContent;
    @BindView(R.id.relative_video)
    RelativeLayout mRelativeVideo;
    @BindView(R.id.loop_avatar)
    LoopScrollAvatar loopAvatar;
    /**
     * One dialog is reused for every top-level comment on the post. Its send listener is replaced
     * each time it is opened from the comment button.
     */
    private BottomArticleDialog replyDialog;

    private CommentAdapter commentAdapter;

    /**
     * Stays null until the detail request succeeds. bindDetail, the click handlers, the share and
     * comment actions and the EventBus handlers all dereference it.
     */
    TrendsItemDataBean trendsData;
    /**
     * Comment pages accumulated in request order. Page 1 replaces the contents and later pages
     * append. The adapter shows one row per entry plus a footer.
     */
    ArrayList<TrendsItemDataBean> comments = new ArrayList<>();
    /**
     * The page most recently requested, counted from 1.
     */
    private int pageNo = 1;
    /**
     * The page whose response was last applied. When it equals pageNo, no scroll-triggered request
     * is pending, and loadMoreIfNeeded may ask for the next page. For example, after page 1
     * arrives both are 1. A scroll raises pageNo to 2 and fetches it. Later scrolls do nothing
     * until page 2 arrives and sets this to 2.
     */
    private int loadedPageNo = 0;
    /**
     * The server's total number of comments, taken from each page response and decremented locally
     * when a comment is deleted. The footer and loadMoreIfNeeded compare it with comments.size()
     * to decide whether more pages remain.
     */
    private int totalCount = 0;

    /**
     * Fills the post header, media, follow button and like/favorite bars from trendsData. It is
     * only called from the detail response, so trendsData is non-null here.
     */
    private void bindDetail() {
        StudyCircleFun.bindUserAvatar(this, mIvUserHead, mTvUserName, trendsData.getAppCommunityUserData());
        // Builds the time label from the post's show time, a fixed "from" separator and its IP
        // location text.
        mTvUserTime.setText(trendsData.getAppCommunityDynamicData().getShowTime() + "·来自" + trendsData.getAppCommunityDynamicData().getIpInfo());
        StudyCircleFun.setVipBadge(mIvHeadStates, trendsData.getAppCommunityUserData());
        StudyCircleFun.bindMedalIcon(this, mIvMedalIcon, trendsData.getAppCommunityUserData());

        RichTextUtil.setDynamicContent(this, null, mTvContent, trendsData.getTopicDataList(), trendsData.getAppCommunityDynamicData());
        // The image grid is visible only for a non-empty image list. The adapter is still
        // installed below for an empty but non-null list, which then stays hidden.
        mRecyclerView.setVisibility(trendsData.getAppCommunityDynamicData().getImgUrlList() == null || trendsData.getAppCommunityDynamicData().getImgUrlList().isEmpty() ? View.GONE : View.VISIBLE);
        if (trendsData.getAppCommunityDynamicData().getImgUrlList() != null) {
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(new MyPicAdapter(this, trendsData.getAppCommunityDynamicData().getImgUrlList(), DeviceUtil.dpToPxRoundedApp(36.0F)));
            mRecyclerView.setNestedScrollingEnabled(false);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvFirstImage.getLayoutParams();
        // Sizes the first image to the screen's short side minus 28dp, with a 16:9 height. For
        // example, a 1080px short side at density 3 gives 1080 − 84 = 996 wide and 996 × 9 / 16 =
        // 560 high, since integer division drops the remainder.
        layoutParams.height = (DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28.0F)) * 9 / 16;
        layoutParams.width = DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28.0F);
        mIvFirstImage.setLayoutParams(layoutParams);
        // The video block is shown only when the post has a video URL.
        mConstraintVideo.setVisibility(StringUtil.isNullOrEmpty(trendsData.getAppCommunityDynamicData().getVideoUrls()) ? View.GONE : View.VISIBLE);

        GlideUtils.loadUrl(trendsData.getAppCommunityDynamicData().getVideoImgUrls(), mIvFirstImage);

        StudyCircleFun.updateFollowState(mLinearFollow, mIvFollow, mTvFollow, trendsData.getAppCommunityUserData().isBeAttention());
        // Hides the follow button when the stored user id equals the author's id, so users cannot
        // follow themselves. With no stored id, the empty default never matches and the button
        // stays visible.
        mLinearFollow.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mUserId, "").equals(trendsData.getAppCommunityUserData().getUserId()) ? View.GONE : View.VISIBLE);
        mLinearFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target state is computed before the request and captured as final. The
                // model, the button and the NamedFlagEvent broadcast of author id and new state
                // change only in onSuccess, so a failed request leaves the old state showing.
                final boolean attention = !trendsData.getAppCommunityUserData().isBeAttention();
                ApiRequest.toggleAttention(TrendsDetailActivity.this, attention, trendsData.getAppCommunityUserData().getUserId(), new ApiRequestListener<TrendsCircleBean>() {
                    @Override
                    public void onSuccess(@NonNull TrendsCircleBean bean) {
                        super.onSuccess(bean);
                        trendsData.getAppCommunityUserData().setBeAttention(attention);
                        StudyCircleFun.updateFollowState(mLinearFollow, mIvFollow, mTvFollow, trendsData.getAppCommunityUserData().isBeAttention());
                        String userId = trendsData.getAppCommunityUserData().getUserId();
                        EventBus.getDefault().post(new NamedFlagEvent(userId, attention));
                    }
                });

            }
        });

        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user is sent to login and gets no more-options dialog.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(TrendsDetailActivity.this);
                    return;
                }
                BottomTrendsMoreDialog dialog = new BottomTrendsMoreDialog(TrendsDetailActivity.this);
                dialog.show();
                dialog.setData(1, trendsData.getAppCommunityDynamicData().getDynamicId(), 0,
                        0, trendsData.getAppCommunityUserData().getUserId(), null,
                        mTvUserName.getText().toString(), 1);
            }
        });

        // The liked state is applied to both the upper like area and the bottom bar so the two
        // always match.
        loopAvatar.updateIcons(trendsData.getAppCommunityDynamicData().getIconList());
        mRelativeFabulous.setSelected(trendsData.getAppCommunityDynamicData().isShowLikes());
        mRelativeBottomFabulous.setSelected(trendsData.getAppCommunityDynamicData().isShowLikes());
        mRelativeBottomCollect.setSelected(trendsData.getAppCommunityDynamicData().isShowStar());

        // Both like labels are built from the same count so they stay identical.
        mTvBottomFabulous.setText(DigitalUtlis.formatCountPlus(trendsData.getAppCommunityDynamicData().getLikes(), "点赞"));
        mTvFabulous.setText(DigitalUtlis.formatCountPlus(trendsData.getAppCommunityDynamicData().getLikes(), "点赞"));
        mTvBottomCollect.setText(DigitalUtlis.formatCountPlus(trendsData.getAppCommunityDynamicData().getStars(), "收藏"));

    }


    /**
     * Handles comment-related changes for this post; events for other posts are ignored. Type 1
     * with added false means the post was deleted, so the screen closes. Type 2 is a top-level
     * comment being added or removed. Type 3 changes the reply count of one comment. The handler
     * reads trendsData, so it relies on the detail having been bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleCommentCount(CommentCountEvent event) {
        if(trendsData.getAppCommunityDynamicData().getDynamicId() != event.dynamicId) {
            return;
        }
        if(event.type == 1) {// 动态已被删除时关闭页面
            if(!event.added) {
                finish();
                // Also pops this activity from ActivityManagerUtil's stack after finishing.
                ActivityManagerUtil.getInstance().popActivity();
            }
        } else if(event.type == 2) {
            if (event.added) {
                // Resetting to page 1 makes the next response clear the list before adding
                // records, so the new comment appears in server order. Any older page still in
                // flight is discarded by fetchComments' requestedPage check.
                pageNo = 1;
                fetchComments();
            } else {
                // Drops the deleted comment and lowers totalCount so the footer and load-more
                // check keep agreeing with the list.
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).getAppCommunityCommentData().getCommentId() == event.commentId) {
                        comments.remove(i);
                        totalCount--;
                    }


                }

                commentAdapter.notifyDataSetChanged();
                // The list and the empty-state view swap when the last comment is removed.
                mRecyclerComment.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mClNotContent.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }else if(event.type == 3){
            // A comment id of 0 carries no target, so nothing is updated.
            if(event.commentId == 0){
                return;
            }
            for (int i = 0; i < comments.size(); i++) {
                // 找出 id 相同的评论
                if (comments.get(i).getAppCommunityCommentData().getCommentId() == event.commentId) {
                    // Adds 1 for a new reply, or subtracts removedCount when replies are deleted.
                    // For example, 4 replies with removedCount 2 becomes 2. Only the changed row
                    // is rebound.
                    comments.get(i).getAppCommunityCommentData().setReplies(comments.get(i).getAppCommunityCommentData().getReplies() + (event.added ? 1: -event.removedCount));
                    // 更新
                    commentAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Applies a comment like change announced through TimeStampEvent. Its fields are reused here:
     * minutes equal to 2 marks a comment like change, hours carries the comment id, seconds the
     * new like count and playing the liked flag. Any other minutes value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStudyCircleLikeCount(TimeStampEvent event) {
        //点赞数改变
        if (event.minutes == 2) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getAppCommunityCommentData().getCommentId() == event.hours) {
                    comments.get(i).getAppCommunityCommentData().setLikes(event.seconds);
                    comments.get(i).getAppCommunityCommentData().setShowLikes(event.playing);
                }
            }
            commentAdapter.notifyDataSetChanged();
        } else {
            return;
        }
    }

    /**
     * In landscape, back first returns to portrait and is consumed. Only in portrait does it close
     * the screen and remove this activity from ActivityManagerUtil's stack if it is on top.
     */
    @Override
    public void onBackPressed() {
        // 按下 back 键，如果横屏，则竖屏
        if (PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setPortrait(this);
            return;
        }
        super.onBackPressed();
        ActivityManagerUtil.getInstance().finishIfOnTop(this);
    }

    /**
     * Moves the shared player view to follow the orientation. In landscape the full-screen
     * container mRelativeLayout is shown and receives the player. In portrait that container is
     * hidden, and the player returns to mRelativeVideo only if the inline area is visible.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横屏时将播放器移入全屏容器，竖屏时移回视频区域
        if (PolyvScreenUtils.isLandscape(this)) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            // A view that already has a parent cannot be added elsewhere, so its current parent is
            // emptied first. removeAllViews clears every child of that parent, not just the
            // player.
            if (PolyvVideoFun.rootView != null && PolyvVideoFun.rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
            }
            mRelativeLayout.addView(PolyvVideoFun.rootView);


        } else {
            mRelativeLayout.setVisibility(View.GONE);
            if (mRelativeVideo.getVisibility() == View.VISIBLE) {
                if (PolyvVideoFun.rootView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                }
                mRelativeVideo.addView(PolyvVideoFun.rootView);
            } else {
                // Leaving early here skips the decor restore below when no inline video is
                // showing.
                return;
            }
        }
        // System decor is restored only after returning to portrait, never in landscape.
        if (!PolyvScreenUtils.isLandscape(this)) {
            PolyvScreenUtils.setDecorVisible1(TrendsDetailActivity.this);
        }

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and ButterKnife bound before any bound field is used below.
        setContentView(R.layout.activity_trends_detail);
        ButterKnife.bind(this);

        replyDialog = new BottomArticleDialog(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerComment.setLayoutManager(manager);
        commentAdapter = new CommentAdapter(this);
        // The adapter is attached before the first fetch so its response can notify it.
        mRecyclerComment.setAdapter(commentAdapter);
        mRecyclerComment.setNestedScrollingEnabled(false);

        // 防止点击穿透
        mClContentLoss.setOnClickListener(null);
        // The detail uses the same dynamicId extra as fetchComments, defaulting to 0 when absent.
        // On success the content-missing overlay is hidden and the header is bound. On failure the
        // overlay is shown and trendsData stays null.
        ApiRequest.getDynamicDetail(getIntent().getIntExtra("dynamicId", 0), new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean bean) {
                mClContentLoss.setVisibility(View.GONE);

                trendsData = bean.getAppCommunityTduData();
                bindDetail();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                mClContentLoss.setVisibility(View.VISIBLE);

            }

        });


        fetchComments();
        mRecyclerComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll re-checks whether the end of the list is near and another page
                // should be requested.
                loadMoreIfNeeded();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loopAvatar) {
            // Stops the avatar loop so it does not keep running after the screen is gone.
            loopAvatar.stopLoop();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen detaches the inline player and hides its area, so
        // onConfigurationChanged will not reattach it until the cover is tapped again.
        if (mRelativeVideo.getVisibility() == View.VISIBLE) {
            mRelativeVideo.setVisibility(View.GONE);
            mRelativeVideo.removeAllViews();
        }
        PolyvScreenUtils.setPortrait(this);

        // An empty URL with false is posted as a stop signal, here and in onResume.
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));

    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new EventStudyCirclePlayVideo("", false));
    }

    @OnClick({R.id.relative_bottom_fabulous, R.id.relative_bottom_collect, R.id.rl_video_cover, R.id.relative_fabulous, R.id.relative_bottom_share, R.id.relative_comment})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.relative_bottom_fabulous:
            case R.id.relative_fabulous:
                // Both like buttons share one call that receives the upper and bottom views, so
                // one tap updates both places and the avatar strip.
                StudyCircleFun.toggleLike(mRelativeFabulous, mTvFabulous, 1, trendsData.getAppCommunityDynamicData(), null, loopAvatar, mTvBottomFabulous, mRelativeBottomFabulous, trendsData.getAppCommunityDynamicData().getIconList());
                break;
            case R.id.relative_bottom_collect:
                StudyCircleFun.toggleFavorite(mRelativeBottomCollect, mTvBottomCollect, trendsData.getAppCommunityDynamicData().getDynamicId(), trendsData.getAppCommunityDynamicData());
                break;

            case R.id.rl_video_cover:
                // Only when PolyvVideoFun.deviceType is 0 is the player started here, with the
                // same width used for the cover image.
                if (PolyvVideoFun.deviceType == 0) {
                    PolyvVideoFun.startWithWidth(this, DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(28.0F));
                }

                // Posts the post's video URLs with true, then attaches the player inline unless
                // the inline area is already visible, which means it is already attached.
                EventBus.getDefault().post(new EventStudyCirclePlayVideo(trendsData.getAppCommunityDynamicData().getVideoUrls(), true));
                if (mRelativeVideo.getVisibility() != View.VISIBLE) {
                    mRelativeVideo.setVisibility(View.VISIBLE);
                    if (PolyvVideoFun.rootView.getParent() != null) {
                        ViewGroup parent = (ViewGroup) PolyvVideoFun.rootView.getParent();
                        if (parent != null) {
                            parent.removeAllViews();
                        }
                    }
                    mRelativeVideo.addView(PolyvVideoFun.rootView);

                }

                break;

            case R.id.relative_bottom_share:
                final BottomAlbumShareDialog dialog = new BottomAlbumShareDialog(this);
                dialog.show();
                dialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
                    @Override
                    public void onShareClick(SHARE_MEDIA share_media) {

                        // Shares the first post image, or the app icon when the post has none.
                        UMImage image = trendsData.getAppCommunityDynamicData().getImgUrlList() == null || trendsData.getAppCommunityDynamicData().getImgUrlList().isEmpty() ? new UMImage(TrendsDetailActivity.this, R.mipmap.icon) :
                                new UMImage(TrendsDetailActivity.this, trendsData.getAppCommunityDynamicData().getImgUrlList().get(0));

                        // An empty post body is replaced by a default share text.
                        String content = StringUtil.isNullOrEmpty(trendsData.getAppCommunityDynamicData().getContent()) ? "分享一条兽医圈动态" : trendsData.getAppCommunityDynamicData().getContent();

                        new ShareAction(TrendsDetailActivity.this)
                                .setPlatform(share_media)
                                .withMedia(new UMWeb(trendsData.getAppCommunityDynamicData().getShareUrl(), content, "来自兽医圈的新鲜事，快来看看！", image))
                                .setCallback(ShareUtil.shareListener).share();
                    }
                });
                break;

            case R.id.relative_comment:
                // Commenting requires login; a logged-out user is sent to login and no dialog
                // opens.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(this);
                    return;
                }

                replyDialog.show();
                replyDialog.setData("发送", "我来说几句...");
                replyDialog.setOnArticleClickListener(new BottomArticleDialog.OnArticleClickListener() {
                    @Override
                    public void onArticleClick(String content) {

                        // Sends a top-level comment on the post, with type 2 and both comment ids
                        // 0.
                        StudyCircleFun.sendComment(replyDialog, trendsData.getAppCommunityDynamicData().getDynamicId(), 0, 0, 2, content, null);

                    }
                });
                break;
        }
    }

    /**
     * Renders comments with view type 1 and one footer with view type 2 at position
     * comments.size(). getItemCount is always size + 1, so the footer shows even with no comments.
     * getItemViewType returns only 1 or 2, so onCreateViewHolder never reaches its null default.
     */
    class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;

        CommentAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 1:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trends_comment, parent, false);
                    holder = new MyHolder(view);
                    break;

                case 2:
                    View footview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footview, parent, false);
                    holder = new MyFootviewHolder(footview);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            if (viewHolder instanceof MyHolder) {
                final MyHolder holder = (MyHolder) viewHolder;
                StudyCircleFun.bindUserAvatar((Activity) context, holder.mIvUserHead, holder.mTvUserName, comments.get(position).getAppCommunityUserData());
                StudyCircleFun.setVipBadge(holder.mIvHeadStates, comments.get(position).getAppCommunityUserData());
                holder.mTvUserTime.setText(comments.get(position).getAppCommunityCommentData().getShowTime() + "·来自" + comments.get(position).getAppCommunityCommentData().getIpInfo());
                // The author tag appears only on comments written by the post's author.
                holder.mTvAuthor.setVisibility(comments.get(position).getAppCommunityUserData().isAuthor() ? View.VISIBLE : View.GONE);

                StudyCircleFun.bindMedalIcon(TrendsDetailActivity.this, holder.mIvMedalIcon, comments.get(position).getAppCommunityUserData());
                holder.mIvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Comments from deleted accounts only show a toast instead of the options
                        // dialog.
                        if(comments.get(position).getAppCommunityUserData().isDelete()) {
                            ToastUtil.showToast("该用户已注销");
                            return;
                        }

                        if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                            LoginActivity.logoutAndOpen((Activity) context);
                            return;
                        }
                        BottomTrendsMoreDialog dialog = new BottomTrendsMoreDialog(TrendsDetailActivity.this);
                        dialog.show();
                        // Passes comment type 2 with the post id, comment id, post author id and
                        // comment author id. The last argument is the comment's reply count plus
                        // 1.
                        dialog.setData(2, trendsData.getAppCommunityDynamicData().getDynamicId(), comments.get(position).getAppCommunityCommentData().getCommentId(),
                                0, trendsData.getAppCommunityUserData().getUserId(), comments.get(position).getAppCommunityUserData().getUserId(),
                                holder.mTvUserName.getText().toString(), comments.get(position).getAppCommunityCommentData().getReplies()+1);

                    }
                });

                // The "N replies >" link is shown only when the comment has at least one reply.
                holder.mTvSeeCommentDetail.setVisibility(comments.get(position).getAppCommunityCommentData().getReplies() > 0 ? View.VISIBLE : View.GONE);
                holder.mTvSeeCommentDetail.setText("共有" + comments.get(position).getAppCommunityCommentData().getReplies() + "条回复 >");
                holder.mTvSeeCommentDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comments.get(position).getAppCommunityUserData().isDelete()) {
                            ToastUtil.showToast("该用户已注销");
                            return;
                        }

                        // Opens the reply thread with the comment, the post id, the row position
                        // and the post author's id.
                        TrendsCommentDetailActivity.start(TrendsDetailActivity.this, comments.get(position), trendsData.getAppCommunityDynamicData().getDynamicId(), position,
                                trendsData.getAppCommunityUserData().getUserId());
                    }
                });

                holder.mTvContent.setText(comments.get(position).getAppCommunityCommentData().getContent());
                // One reply dialog is created per bind and shared by the whole-row click and the
                // reply button of that row.
                final BottomArticleDialog dialog = new BottomArticleDialog(TrendsDetailActivity.this);
                holder.itemView.setOnClickListener(new ItemReplyClickListener(this, position, dialog, viewHolder));
                holder.mTvReply.setOnClickListener(new ReplyClickListener(this, position, dialog, viewHolder));

                holder.mRelativeFabulous.setSelected(comments.get(position).getAppCommunityCommentData().isShowLikes());
                holder.mTvFabulous.setText(DigitalUtlis.formatCountPlus(comments.get(position).getAppCommunityCommentData().getLikes(), "点赞"));
                holder.mRelativeFabulous.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(comments.get(position).getAppCommunityUserData().isDelete()) {
                            ToastUtil.showToast("该用户已注销");
                            return;
                        }

                        StudyCircleFun.toggleLike(holder.mRelativeFabulous, holder.mTvFabulous, 2, null, comments.get(position).getAppCommunityCommentData(), null, null, null, null);
                    }
                });
                // The divider is hidden under the last comment.
                holder.mView.setVisibility(position != comments.size() - 1 ? View.VISIBLE : View.GONE);


            } else {
                MyFootviewHolder holder = (MyFootviewHolder) viewHolder;
                // Shows the footer's layout while fewer comments are loaded than the server total,
                // and the end text once all are loaded. For example, with a total of 25 and 20
                // loaded the layout is visible and the text empty. With 25 loaded the layout hides
                // and the text appears. With a total of 0 and no comments the end text shows.
                holder.mLinearLayout.setVisibility(totalCount != comments.size() ? View.VISIBLE : View.GONE);
                holder.mTvButtom.setText(totalCount == comments.size() ? "暂无更多内容" : "");
                holder.itemView.setBackgroundResource(R.color.black00);
                holder.mConstraintLayout.setPadding(0, DeviceUtil.dpToPxRoundedApp(24.0F), 0, DeviceUtil.dpToPxRoundedApp(48.0F));
            }
        }

        @Override
        public int getItemCount() {
            return comments.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == comments.size() ? 2 : 1;
        }
    }

    /**
     * Requests the next page when the last visible row is within 5 of the item count, which
     * includes the footer. More comments must remain on the server, and the last request must have
     * completed. For example, 20 comments plus the footer make 21 items. When row 16 is visible,
     * 16 ≥ 16, so with a total of 45 and both page counters at 1, pageNo becomes 2 and page 2 is
     * fetched. Because each response also calls this, a short list keeps loading until it fills
     * the screen or runs out.
     */
    private void loadMoreIfNeeded() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerComment.getLayoutManager();
        int last = layoutManager.findLastVisibleItemPosition();
        int total = layoutManager.getItemCount();
        boolean needToLoad = last >= total - 5;
        if (needToLoad && comments.size() < totalCount && totalCount != 0) {
            if (pageNo == loadedPageNo) {
                pageNo = pageNo + 1;
                fetchComments();
            }
        }
    }

    /**
     * Views of one comment row, bound by ButterKnife from item_trends_comment in its constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_see_comment_detail)
        TextView mTvSeeCommentDetail;
        @BindView(R.id.tv_reply)
        TextView mTvReply;
        @BindView(R.id.relative_fabulous)
        RelativeLayout mRelativeFabulous;
        @BindView(R.id.tv_fabulous)
        TextView mTvFabulous;

        @BindView(R.id.mView)
        View mView;


        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Loads page pageNo for the current post. The error callback leaves the list untouched and
     * steps pageNo back so the same page can be requested again.
     */
    private void fetchComments() {
        // The page number is captured so a response can tell whether pageNo has moved on while it
        // was in flight, for example back to 1 after a new comment.
        final int requestedPage = pageNo;
        ApiRequest.getDynamicComments(pageNo, getIntent().getIntExtra("dynamicId", 0), new ResponseCallback<TrendsCircleBean>() {
            @Override
            public void onResponse(TrendsCircleBean bean) {
                if (requestedPage != pageNo) {
                    return;
                }
                // Setting loadedPageNo to the current page lets loadMoreIfNeeded request the next
                // one.
                loadedPageNo = pageNo;
                totalCount = bean.getPageAppCommunityDynamicUcData().getTotal();
                if (pageNo == 1) {
                    comments.clear();
                }
                comments.addAll(bean.getPageAppCommunityDynamicUcData().getRecords());
                mRecyclerComment.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
                mClNotContent.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);

                commentAdapter.notifyDataSetChanged();
                // Re-checks straight away in case the new rows still leave the end of the list in
                // view.
                loadMoreIfNeeded();


            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a still-current failure on page 2 or later rolls pageNo back to the last
                // loaded page. This makes pageNo equal loadedPageNo again, so the next scroll
                // retries the same page. A failure on page 1 leaves pageNo at 1.
                if (requestedPage == pageNo && requestedPage > 1) {
                    pageNo = loadedPageNo;
                }
            }

        });
    }

    /**
     * Handles a tap on a whole comment row: it checks login first and then the author's deleted
     * state, and opens the row's dialog addressed to that commenter.
     */
    private class ItemReplyClickListener implements View.OnClickListener {
        final CommentAdapter adapter;
        final int position;
        final BottomArticleDialog dialog;
        final RecyclerView.ViewHolder holder;

        public ItemReplyClickListener(CommentAdapter adapter, int position, BottomArticleDialog dialog, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.dialog = dialog;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen((Activity) adapter.context);
                return;
            }
            if(comments.get(position).getAppCommunityUserData().isDelete()) {
                ToastUtil.showToast("该用户已注销");
                return;
            }

            dialog.show();
            dialog.setData("发送", "回复：" + ((MyHolder) holder).mTvUserName.getText().toString());
            // Each opening installs a fresh send listener, replacing any left by the reply button
            // of the same row.
            dialog.setOnArticleClickListener(new ItemReplyArticleListener(this));
        }

        private class ItemReplyArticleListener implements BottomArticleDialog.OnArticleClickListener {
            final ItemReplyClickListener clickListener;

            public ItemReplyArticleListener(ItemReplyClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onArticleClick(String content) {

                // Sends a reply to the comment at the captured position, with type 3 and the reply
                // id 0.
                StudyCircleFun.sendReply(clickListener.dialog, trendsData.getAppCommunityDynamicData().getDynamicId(), comments.get(clickListener.position).getAppCommunityCommentData().getCommentId(), 0, 3, content, null);
            }
        }
    }

    /**
     * Handles the reply button of a comment row with the same flow as a whole-row tap: login
     * check, deleted-user check, and the row's shared dialog.
     */
    private class ReplyClickListener implements View.OnClickListener {
        final CommentAdapter adapter;
        final int position;
        final BottomArticleDialog dialog;
        final RecyclerView.ViewHolder holder;

        public ReplyClickListener(CommentAdapter adapter, int position, BottomArticleDialog dialog, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.dialog = dialog;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                LoginActivity.logoutAndOpen((Activity) adapter.context);
                return;
            }

            if(comments.get(position).getAppCommunityUserData().isDelete()) {
                ToastUtil.showToast("该用户已注销");
                return;
            }

            dialog.show();
            dialog.setData("发送", "回复：" + ((MyHolder) holder).mTvUserName.getText().toString());
            dialog.setOnArticleClickListener(new ReplyArticleListener(this));
        }

        private class ReplyArticleListener implements BottomArticleDialog.OnArticleClickListener {
            final ReplyClickListener clickListener;

            public ReplyArticleListener(ReplyClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onArticleClick(String content) {

                // Sends a reply to the comment at the captured position, with type 3 and the reply
                // id 0.
                StudyCircleFun.sendReply(clickListener.dialog, trendsData.getAppCommunityDynamicData().getDynamicId(), comments.get(clickListener.position).getAppCommunityCommentData().getCommentId(), 0, 3, content, null);

            }

        }
    }


    /**
     * Opens the screen for one post. The id is stored as the dynamicId extra that onCreate and
     * fetchComments read.
     */
    public static void start(Activity cxt, int dynamicId) {
        Intent starter = new Intent(cxt, TrendsDetailActivity.class);
        starter.putExtra("dynamicId", dynamicId);
        cxt.startActivity(starter);
    }
}
