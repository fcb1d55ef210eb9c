/*
 * Shows one learning-circle article. The id passed in the intent drives every request: the detail
 * call fills the header and renders the body in a WebView, and 200 ms after that response the
 * first page of comments is requested. More pages are pulled as the outer scroll view nears its
 * bottom, gated by page and loadedPage so that one comment request at a time is outstanding and
 * stale replies are dropped. The comments list is shared with CommentAdapter, which renders rows
 * and sends likes. Bottom actions post a comment, toggle the star, share after a storage check, or
 * jump between article and comments.
 */
package education.comzechengeducation.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.study.ArticleDetailBean;
import education.comzechengeducation.bean.study.ArticleFabulousBean;
import education.comzechengeducation.bean.study.CircleArticleDetailRecords;
import education.comzechengeducation.event.StatusEvent;
import education.comzechengeducation.event.TextInfoEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.login.RefreshToken;
import education.comzechengeducation.study.guide.TestGuideListDetailActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.FileUtils;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.ListItemDecoration;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;
import education.comzechengeducation.widget.dialog.BottomArticleDialog;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

import java.util.ArrayList;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * Refresh is configured off in onCreate, and further comment pages are requested by the scroll
 * listener there, not through onLoadMore.
 */
public class ArticleActivity extends BaseActivity implements RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.scrollView)
    RlmScrollView mScrollView;
    @BindView(R.id.mRefreshLoadMoreLayout)
    RefreshLoadMoreLayout mRefreshLoadMoreLayout;
    @BindView(R.id.mLinearLayout1)
    LinearLayout mLinearLayout1;
    @BindView(R.id.tv_author_name)
    TextView mTvAuthorName;
    @BindView(R.id.tv_article_title)
    TextView mTvArticleTitle;
    @BindView(R.id.tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R.id.tv_browse_count)
    TextView mTvBrowseCount;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_album_title)
    TextView mTvAlbumTitle;
    @BindView(R.id.tv_album_detail)
    TextView mTvAlbumDetail;
    @BindView(R.id.webview)
    WebView mWebHtml;
    /**
     * Serves as the loading marker for the article body: onPageFinished hides it, and the 8-second
     * timer in loadArticle closes the screen if it is still visible.
     */
    @BindView(R.id.mLinearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view, which loadComments shows whenever the comment list ends up empty.
     */
    @BindView(R.id.rl_search_not)
    RelativeLayout mRlSearchNot;
    /**
     * Its selected state is the current star state: loadArticle sets it from the server, and the
     * toggle request sends the opposite of it.
     */
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    /**
     * 打开文章详情页
     */
    public static void open(Activity mActivity, int articleId) {
        Intent intent = new Intent(mActivity, ArticleActivity.class);
        intent.putExtra("articleId", articleId);
        mActivity.startActivity(intent);
    }

    private BottomArticleDialog commentDialog;
    /**
     * Comment page last asked for. It starts at 1 and is set back to 1 whenever the list should be
     * rebuilt from scratch.
     */
    private int page = 1;
    /**
     * Last article detail response. It stays null until the response arrives, which the share
     * listener checks.
     */
    private ArticleDetailBean article;

    private CommentAdapter commentAdapter;
    private ArrayList<CircleArticleDetailRecords> comments = new ArrayList<>();
    /**
     * Scroll offset read at the most recent tap on the comment button.
     */
    private int savedScrollY = 0;
    /**
     * Scroll offsets the comment button jumps back to, each -1 until first stored; the ll_comment
     * case fills them.
     */
    private int anchorTopY = -1;
    private int anchorBottomY = -1;
    /**
     * Page of the last accepted comment response, 0 before any. While it differs from page, a
     * request is pending and the scroll listener asks for nothing new.
     */
    private int loadedPage = 0;
    private BottomAlbumShareDialog shareDialog;
    /**
     * Album opened from the album card. It is -1 until the article loads, and taps on the card do
     * nothing meanwhile.
     */
    private int albumId = -1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        setStatusBarMode(3);
        // Pull-to-refresh is off and load-more is on. The scroll listener below also reads the
        // load-more flag, and loadComments switches it off once all comments are in.
        mRefreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this).canRefresh(false).canLoadMore(true));
        commentDialog = new BottomArticleDialog(this);
        shareDialog = new BottomAlbumShareDialog(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(this);
        mRecyclerView.setAdapter(commentAdapter);
        // The list is laid out inside the outer scroll view, so that view's scroll position, not
        // the list's, drives comment paging.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new ListItemDecoration(0, 1, R.color.colorEFF1F5));
        // Starts the loading chain: article details first, then comments from inside the detail
        // response.
        loadArticle();
        commentDialog.setOnArticleClickListener(new BottomArticleDialog.OnArticleClickListener() {
            @Override
            public void onArticleClick(String text) {
                // On success the dialog closes and is emptied, the view scrolls to the comments,
                // the new comment count is broadcast, and comments reload from page 1. On failure
                // the typed text is put back into the dialog so it can be sent again.
                ApiRequest.insertArticleComment(getIntent().getIntExtra("articleId", 0), text, new ApiRequestListener<ArticleFabulousBean>() {
                    @Override
                    public void onSuccess(@NonNull ArticleFabulousBean s) {
                        super.onSuccess(s);
                        commentDialog.dismiss();
                        ToastUtil.showToast("评论成功");
                        commentDialog.setData("发送", "");
                        // Scrolls to the offset just below mLinearLayout1, which this screen
                        // treats as the start of the comment section.
                        mScrollView.smoothScrollTo(0, mLinearLayout1.getHeight());
                        EventBus.getDefault().post(new TextInfoEvent(ArticleActivity.this.getIntent().getIntExtra("articleId", 0), "", s.getCommentCount(), ""));
                        // With page at 1 the response clears the list first, and any older page
                        // still in flight is dropped by the requestPage check.
                        page = 1;
                        loadComments();

                    }

                    @Override
                    public void onError() {
                        super.onError();
                        commentDialog.setData("发送", text);
                    }
                });

            }
        });
        mScrollView.addOnScrollListener(new RlmScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Fires once the bottom of the content is within 500 dp of the bottom of the
                // viewport. Example: content 4000 px tall, 500 dp = 1500 px and a 2000 px viewport
                // give 2500 <= 2000 + y, so loading starts at y >= 500.
                if (mRefreshLoadMoreLayout.isCanLoadMore() && scrollView.getChildAt(0).getHeight() - DeviceUtil.dpToPxRoundedApp(500.0F) <= scrollView.getHeight() + y) {
                    // Requests the next page only after the previous one has answered. Before the
                    // first comment response, page is 1 and loadedPage is 0, so scrolling requests
                    // nothing.
                    if (page == loadedPage) {
                        page++;
                        loadComments();
                    }
                }
            }
        });
        shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA platform) {
                // Before the detail response arrives there is nothing to share, so only a failure
                // toast shows.
                if (article == null) {
                    ToastUtil.showToast("分享失败");
                    return;
                }
                // Shares the article as a web link with its title, subtitle and picture; the
                // outcome goes to ShareUtil.shareListener.
                new ShareAction(ArticleActivity.this).setPlatform(platform)
                        .withMedia(new UMWeb(article.getShareUrl(),
                                article.getTitle(), article.getSubtitle(),
                                new UMImage(ArticleActivity.this, article.getPicUrl())))
                        .setCallback(ShareUtil.shareListener)
                        .share();
            }
        });
    }

    @OnClick({R.id.mConstraintLayout, R.id.ll_share, R.id.ll_comment, R.id.mLinearLayout ,R.id.ll_collect})
    public void onclick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.mConstraintLayout:
                if (albumId == -1){
                    return;
                }
                // If an album screen is already in the stack, finishing the current one returns to
                // it instead of stacking another copy.
                if (ActivityManagerUtil.isActivityInStack(SeeAlbumActivity.class)) {
                    ActivityManagerUtil.getInstance().finishCurrentActivity();
                } else {
                    SeeAlbumActivity.start(this, albumId);
                }
                break;
            case R.id.ll_share:
                // Request code 1002 is matched again in onRequestPermissionsResult, which opens
                // the share dialog after a grant and dismisses the tip shown on the other branch.
                if (PermissionUtils.checkPermissionFirst(this, 1002,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    // 有权限
                    shareDialog.show();
                } else {
                    TipPermissionsUtil.showPermissionTip(this, "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }

                break;
            case R.id.ll_collect:
                // Starring needs a login; without one the login screen opens and nothing is sent.
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(this);
                    return;
                }
                // The second argument is 0 to unstar when currently starred and 1 to star
                // otherwise. Only a successful response flips the local state and its label; an
                // error leaves both unchanged.
                ApiRequest.toggleArticleStar(getIntent().getIntExtra("articleId", 0), mLlCollect.isSelected() ? 0 : 1, 1, new ResponseCallback<ArticleFabulousBean>() {
                    @Override
                    public void onResponse(ArticleFabulousBean response) {
                        EventBus.getDefault().post(new StatusEvent(1));
                        mLlCollect.setSelected(!mLlCollect.isSelected());
                        mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                        ToastUtil.showToast(mLlCollect.isSelected() ? "收藏成功" : "您已取消收藏");
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

                break;
            case R.id.ll_comment:
                // Toggles between the article and the comments and stores the offset being left:
                // at or past mLinearLayout1's height into anchorTopY, above it into anchorBottomY.
                // Example with mLinearLayout1 1200 px tall: a tap at y 300 scrolls to 1200 and
                // stores anchorBottomY 300; a tap at 1200 still finds anchorTopY -1, scrolls to 0
                // and stores anchorTopY 1200; a tap at 0 then returns to 1200.
                savedScrollY = mScrollView.getScrollY();
                if (anchorTopY < 0) {
                    // 锚点1是0，2是评论高度
                    mScrollView.smoothScrollTo(0, savedScrollY >= mLinearLayout1.getHeight() ? 0 : mLinearLayout1.getHeight());
                } else {
                    mScrollView.smoothScrollTo(0, savedScrollY >= mLinearLayout1.getHeight() ? anchorBottomY : anchorTopY);
                }
                if (savedScrollY >= mLinearLayout1.getHeight()) {
                    anchorTopY = savedScrollY;
                } else {
                    anchorBottomY = savedScrollY;
                }
                break;
            case R.id.mLinearLayout:
                // 添加评论
                if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                    LoginActivity.logoutAndOpen(this);
                    return;
                }
                commentDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Closes the explanation tip that the share click may have opened.
        TipPermissionsUtil.dismissPermissionTip();
        boolean canUse = true;
        for (int i = 0; i < permissions.length; i++) {
            // A denial with no rationale to show means the user blocked the prompt, so only a
            // toast is shown and the dialog stays closed.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    //禁止权限
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A denial that can still be asked again only keeps the dialog closed, with no
                // toast.
                canUse = false;
            }
        }
        // With empty arrays the loop does nothing and canUse stays true.
        if (canUse) {
            // Only the storage request from the share button has a follow-up here.
            if (requestCode == 1002) {
                shareDialog.show();
            }
        }
    }

    private void loadComments() {
        // Copied so the callback can tell whether page moved on while the request was out, for
        // example when a posted comment reset it to 1.
        final int requestPage = page;
        ApiRequest.getArticleComments(page, getIntent().getIntExtra("articleId", 0), new ResponseCallback<ArticleDetailBean>() {
            @Override
            public void onResponse(ArticleDetailBean response) {
                // A response for a page other than the one last requested is dropped. Any other
                // response, even a null one, reopens the scroll gate.
                if (requestPage != page) return;
                // Opens the scroll gate again, since page and loadedPage are now equal.
                loadedPage = page;
                // Ends any refresh or load-more indicator, even when the body turns out to be
                // null.
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                if (response == null) {
                    return;
                }
                mTvCommentCount.setText(response.getCommentCount());
                if (response.getLearningCircleArticleCommentDataList() != null) {
                    // Page 1 replaces the list instead of appending to it; this is how a new
                    // comment or a refresh rebuilds the list.
                    if (page == 1) {
                        comments.clear();
                    }
                   comments.addAll(response.getLearningCircleArticleCommentDataList().getRecords());
                    // Paging stops only when the list size exactly matches the server total.
                    // Example: a total of 23 with pages adding 10, 10 and 3 reaches 23 after the
                    // third page.
                    if (response.getLearningCircleArticleCommentDataList().getTotal() == comments.size()) {
                        mRefreshLoadMoreLayout.setCanLoadMore(false);
                    } else {
                        mRefreshLoadMoreLayout.setCanLoadMore(true);
                    }
                }
                // An empty list shows the placeholder and also stops paging, whatever total was
                // reported.
                if (comments.isEmpty()) {
                    mRlSearchNot.setVisibility(View.VISIBLE);
                    mRefreshLoadMoreLayout.setCanLoadMore(false);
                } else {
                    mRlSearchNot.setVisibility(View.GONE);
                }
                // Refreshes the whole list, since a page-1 reload may have replaced every row.
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // page falls back to loadedPage, so scrolling can request the same page again.
                if (requestPage == page) page = loadedPage;
            }
        });
    }

    /**
     * 加载文章详情
     */
    private void loadArticle() {
        // Sends the current page, which is 1 on first open and after onRefresh.
        ApiRequest.getArticleDetail(page, getIntent().getIntExtra("articleId", 0), new ResponseCallback<ArticleDetailBean>() {
            @Override
            public void onResponse(ArticleDetailBean response) {
                mRefreshLoadMoreLayout.stopRefresh();
                mRefreshLoadMoreLayout.stopLoadMore();
                // A null body returns here, before comments are scheduled, so the screen shows
                // neither header data nor comments.
                if (response == null) {
                    return;
                }
                // An album value of 0 hides the album card, the view whose tap opens
                // SeeAlbumActivity.
                if (response.getAlbum() == 0) {
                    mConstraintLayout.setVisibility(View.GONE);
                } else {
                    mConstraintLayout.setVisibility(View.VISIBLE);
                }
                article = response;
                // Seeds the star toggle from the server's state for this user.
                mLlCollect.setSelected(response.isStar());
                mTvCollect.setText(mLlCollect.isSelected() ? "已收藏" : "收藏");
                albumId = response.getSecondLabelId();
                mTvAuthorName.setText(response.getAuthor());
                mTvArticleTitle.setText(response.getTitle());
                mTvReleaseTime.setText(response.getCreateDate());
                mTvBrowseCount.setText(response.getReadCount());
                mTvAlbumTitle.setText(response.getSecondLabelName());
                mTvCommentCount.setText(response.getCommentCount());
                mTvAlbumDetail.setText(response.getAlbumArticleCountComment() + "  |  " + response.getAlbumArticleReadCountComment());
                mWebHtml.getSettings().setUseWideViewPort(true);
                mWebHtml.getSettings().setJavaScriptEnabled(true);
                //设置自适应屏幕，两者合用
                mWebHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                mWebHtml.getSettings().setLoadWithOverviewMode(true);
                // The body HTML is prefixed with the shared header markup from
                // TestGuideListDetailActivity and loaded without a base URL.
                mWebHtml.loadDataWithBaseURL(null, TestGuideListDetailActivity.headerHtml + response.getArticleContent(), "text/html", "utf-8", null);
                mWebHtml.setWebChromeClient(new ArticleWebChromeClient());
                mWebHtml.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        mLinearLayout2.setVisibility(View.GONE);
                        // Injects the script from FileUtils.readInjectScript only once the page
                        // has finished, so it runs against the loaded document.
                        mWebHtml.loadUrl("javascript:" + FileUtils.readInjectScript(ArticleActivity.this));
                    }
                });
                // 如果 8秒节点，没有加载成功关闭页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If onPageFinished has not hidden mLinearLayout2 by now and this screen is
                        // not finishing, it closes.
                        if (!isFinishing() && mLinearLayout2.getVisibility() == View.VISIBLE) {
                            ToastUtil.showToast("当前网络状况不佳，请稍后再试");
                            ActivityManagerUtil.getInstance().finishActivity(ArticleActivity.this);
                        }
                    }
                }, 8 * 1000);
                // Comments wait 200 ms after the article response; until their first reply
                // arrives, loadedPage stays 0 and the scroll gate stays shut. Each loadArticle
                // call schedules one more of these and one more 8-second check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadComments();
                    }
                }, 200);

                // Broadcasts the displayed read count and album read text for this article id,
                // leaving the comment count field empty.
                EventBus.getDefault().post(new TextInfoEvent(ArticleActivity.this.getIntent().getIntExtra("articleId", 0), mTvBrowseCount.getText().toString(), "", response.getAlbumArticleReadCountComment()));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure to load the details closes the screen.
                ActivityManagerUtil.getInstance().finishActivity(ArticleActivity.this);
            }
        });
    }

    /**
     * Restarts from page 1: the article reloads, and its response reloads the comments, clearing
     * the old list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadArticle();
    }

    /**
     * Empty: comment pages are requested by the scroll listener set up in onCreate.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Sends page console output to the log and turns JavaScript alerts into toasts. Returning true
     * in both marks the event as handled, so WebView adds no console output or dialog of its own.
     */
    private class ArticleWebChromeClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Log.d("test", cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            ToastUtil.showToast(message);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the sharing library so that shares that went through another app
        // can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause; if the details never loaded, the title part is empty.
        BuriedPointUtil.savePreviousPage("文章详情页-" + mTvArticleTitle.getText().toString(), "", "文章详情页");
    }

    /**
     * Row views for one comment: the comment itself, plus an author reply block with its own like
     * control.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mConstraintLayout)
        ConstraintLayout mConstraintLayout;
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;
        @BindView(R.id.iv_author_fabulous_icon)
        ImageView mIvAuthorFabulousIcon;
        @BindView(R.id.iv_user_fabulous_icon)
        ImageView mIvUserFabulousIcon;
        @BindView(R.id.ll_author_fabulous)
        LinearLayout mLlAuthorFabulous;
        @BindView(R.id.ll_user_fabulous)
        LinearLayout mLlUserFabulous;
        @BindView(R.id.iv_xunzhang_icon)
        ImageView mIvXunzhangIcon;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_release_time)
        TextView mTvReleaseTime;
        @BindView(R.id.tv_user_fabulous_count)
        TextView mTvUserFabulousCount;
        @BindView(R.id.tv_author_fabulous_count)
        TextView mTvAuthorFabulousCount;
        @BindView(R.id.tv_user_comment)
        TextView mTvUserComment;
        @BindView(R.id.tv_author_comment)
        TextView mTvAuthorComment;
        @BindView(R.id.animation_user)
        LottieAnimationView mAnimationUser;
        @BindView(R.id.animation_author)
        LottieAnimationView mAnimationAuthor;
        @BindView(R.id.iv_course_vip_angle_mark)
        ImageView mIvCourseVipAngleMark;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders the activity's comments list directly. Any code that changes that list must then
     * notify the adapter, as loadComments does.
     */
    class CommentAdapter extends RecyclerView.Adapter<MyHolder> {

        private Context context;

        CommentAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Reapplies 14 dp of padding at the top and bottom on each bind.
            holder.itemView.setPadding(0, DeviceUtil.dpToPxRoundedApp(14.0F), 0, DeviceUtil.dpToPxRoundedApp(14.0F));
            GlideUtils.loadRoundedUrl(comments.get(position).getUserIcon(), holder.mIvUserIcon, 100);
            GlideUtils.loadUrl(comments.get(position).getMedalIcon(), holder.mIvXunzhangIcon);
            // The medal icon is hidden when the comment has no medal URL.
            if (TextUtils.isEmpty(comments.get(position).getMedalIcon())) {
                holder.mIvXunzhangIcon.setVisibility(View.GONE);
            } else {
                holder.mIvXunzhangIcon.setVisibility(View.VISIBLE);
            }
            holder.mIvXunzhangIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshToken.showMedal(ArticleActivity.this, comments.get(position).getUserId());
                }
            });
            // VIP commenters get a different name colour and the corner badge.
            holder.mTvUserName.setTextColor(ArticleActivity.this.getResources().getColor(comments.get(position).isVip() ? R.color.colorD98836 : R.color.color333333));
            holder.mTvUserName.setText(comments.get(position).getUserName());
            holder.mIvCourseVipAngleMark.setVisibility(comments.get(position).isVip() ? View.VISIBLE : View.GONE);
            holder.mTvReleaseTime.setText(comments.get(position).getCreateTime());
            // Like state shows through the selected state of the row's like layouts.
            holder.mLlUserFabulous.setSelected(comments.get(position).isLike());
            holder.mLlAuthorFabulous.setSelected(comments.get(position).isReplyLike());
            holder.mTvUserFabulousCount.setText((String.valueOf(comments.get(position).getCommentLikeCount())));
            holder.mTvAuthorFabulousCount.setText(String.valueOf(comments.get(position).getReplyLikeCount()));
            holder.mTvUserComment.setText(comments.get(position).getCommentContent());
            holder.mTvAuthorComment.setText(comments.get(position).getReplyContent());
            // The author reply block shows only when reply text exists.
            holder.mConstraintLayout.setVisibility(TextUtils.isEmpty(comments.get(position).getReplyContent()) ? View.GONE : View.VISIBLE);
            // Holders are reused, so every bind hides both like animations and restores both
            // static icons. Without this, a recycled row would keep the animation from a previous
            // row.
            holder.mAnimationUser.setVisibility(View.GONE);
            holder.mAnimationAuthor.setVisibility(View.GONE);
            holder.mIvUserFabulousIcon.setVisibility(View.VISIBLE);
            holder.mIvAuthorFabulousIcon.setVisibility(View.VISIBLE);
            holder.mIvUserFabulousIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking needs a login; without one the login screen opens.
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        LoginActivity.logoutAndOpen(ArticleActivity.this);
                        return;
                    }
                    // A selected or hidden icon means this row has already been liked, so a repeat
                    // tap is ignored.
                    if (holder.mIvUserFabulousIcon.isSelected() || holder.mIvUserFabulousIcon.getVisibility() == View.GONE) {
                        return;
                    }
                    // The liked look and the animation appear before the request is sent.
                    holder.mLlUserFabulous.setSelected(true);
                    holder.mAnimationUser.setVisibility(View.VISIBLE);
                    holder.mIvUserFabulousIcon.setVisibility(View.GONE);
                    holder.mAnimationUser.playAnimation();
                    // Type 1 likes the comment itself by its comment id; the reply handler below
                    // uses type 2 with the reply's id.
                    ApiRequest.updateArticleCommentLike(getIntent().getIntExtra("articleId", 0), comments.get(position).getCommentId(), 1, new ApiRequestListener<ArticleFabulousBean>() {
                        @Override
                        public void onSuccess(@NonNull ArticleFabulousBean s) {
                            super.onSuccess(s);
                            // Shows the server's count and writes the like back into the list
                            // item, so a later rebind keeps both the liked state and the number.
                            holder.mTvUserFabulousCount.setText(String.valueOf(s.getLikeTotalCount()));
                            comments.get(position).setLike(true);
                            comments.get(position).setCommentLikeCount(s.getLikeTotalCount());
                        }

                        @Override
                        public void onError() {
                            super.onError();

                        }
                    });
                }
            });
            holder.mIvAuthorFabulousIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsLogin, false)) {
                        LoginActivity.logoutAndOpen(ArticleActivity.this);
                        return;
                    }
                    if (holder.mIvAuthorFabulousIcon.isSelected() || holder.mIvAuthorFabulousIcon.getVisibility() == View.GONE) {
                        return;
                    }
                    holder.mLlAuthorFabulous.setSelected(true);
                    holder.mAnimationAuthor.setVisibility(View.VISIBLE);
                    holder.mIvAuthorFabulousIcon.setVisibility(View.GONE);
                    holder.mAnimationAuthor.playAnimation();
                    ApiRequest.updateArticleCommentLike(getIntent().getIntExtra("articleId", 0), comments.get(position).getReplyCommentId(), 2, new ApiRequestListener<ArticleFabulousBean>() {
                        @Override
                        public void onSuccess(@NonNull ArticleFabulousBean s) {
                            super.onSuccess(s);
                            // Same write-back as for the comment like, using the reply's fields.
                            holder.mTvAuthorFabulousCount.setText(String.valueOf(s.getLikeTotalCount()));
                            comments.get(position).setReplyLike(true);
                            comments.get(position).setReplyLikeCount( (s.getLikeTotalCount()));
                        }

                        @Override
                        public void onError() {
                            super.onError();
                        }
                    });
                }
            });
        }
    }

}
