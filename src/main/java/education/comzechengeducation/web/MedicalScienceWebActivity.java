/*
 * Shows a web-based medical tool page in a WebView, appending the stored login token to the launch
 * URL and fitting the title bar, padding and margins to what the page reports. The page talks back
 * through JavaScript prompt() calls: onJsPrompt parses each message as JSON into
 * medicalScienceBean, which drives sharing, logout, fullscreen, back navigation and a VIP overlay.
 * onPageStarted clears that bean and hides the WebView, and onPageFinished shows it again and lays
 * out the title bar 200 ms later unless the bean asks for fullscreen. For level-1 users without
 * access, the VIP overlay stays over the page until the purchase page returns through
 * onActivityResult with request code 1001.
 */
package education.comzechengeducation.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wildma.idcardcamera.utils.PermissionUtils;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.mine.MedicalScienceBean;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.medicalscience.MedicalScienceHomeActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.ActivityHelper;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

/**
 * onCreate needs the title and url extras that start() sets, while vip and showBar fall back to 0
 * and false when absent.
 */
public class MedicalScienceWebActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;

    /**
     * Launch URL with the access_token query parameter already appended; loaded once in onCreate.
     */
    private String url;
    /**
     * Only the value 1 makes the VIP overlay eligible to show, both at launch and after the
     * purchase page returns.
     */
    private int vipLevel;
    /**
     * Last message parsed from a page prompt, or null; reset on every page start, so share links
     * and the fullscreen flag apply only to the page that sent them.
     */
    private MedicalScienceBean medicalScienceBean;
    private BottomAlbumShareDialog shareDialog;
    private boolean vipPromptShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_science_web);
        ButterKnife.bind(this);
        ActivityHelper.init(this);
        // Created before the listeners below, which show it and attach the share callback to it.
        shareDialog = new BottomAlbumShareDialog(this);
        titleView.setTitle(getIntent().getStringExtra("title"));
        // The token joins with "&" when the URL already has a query and with "?" otherwise, e.g.
        // "/tool?id=3" becomes "/tool?id=3&access_token=T" and "/tool" becomes
        // "/tool?access_token=T".
        url = getIntent().getStringExtra("url") + (getIntent().getStringExtra("url").contains("?") ? "&" : "?") +
                "access_token=" + AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "");
        vipLevel = getIntent().getIntExtra("vip", 0);
        // Only the exact microscopy atlas title gets the atlas wording on the overlay; every other
        // title gets the general medical tools wording.
        mTvContent.setText(getIntent().getStringExtra("title").equals("显微图谱") ?
                "开通畅学会员立即解锁全部显微图谱，更有海量精选好课免费学" : "开通畅学会员立即解锁全部医学工具，更有海量精选好课免费学");
        // Sets only the starting visibility; onPageFinished and onJsPrompt later override it.
        if (getIntent().getBooleanExtra("showBar", false)) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        WebSettings webSettings = mWebView.getSettings();
        // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖 WebViewClient对象
        webSettings.setJavaScriptEnabled(true); // 启用js
        webSettings.setUseWideViewPort(true); // 将图片调整到合适webView的大小
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);    //是否显示缩放按钮，默认false
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String ua = mWebView.getSettings().getUserAgentString();
        // Appends a marker to the existing user agent instead of replacing it, so the default
        // agent string is still sent.
        mWebView.getSettings().setUserAgentString(ua + " Zcapp"); // 设置User-Agent
        mWebView.loadUrl(url);
        // Overlay rule: shown only when vipLevel is 1 and the shared static isPower flag is false,
        // e.g. vip 1 without access shows it and vip 0 never does.
        mRelativeLayout.setVisibility(vipLevel == 1 && !MedicalScienceHomeActivity.isPower ? View.VISIBLE : View.GONE);
        // The listener is cleared while the view stays clickable, so taps on the overlay are
        // consumed there instead of reaching the page underneath.
        if (mRelativeLayout.getVisibility() == View.VISIBLE) mRelativeLayout.setOnClickListener(null);
        // The icon is present from the start, but the click handler ignores taps until a prompt
        // supplies a share URL.
        titleView.setRightIcon(R.mipmap.share_black);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with onPageStarted hiding the view, so each page appears only after it has
                // loaded.
                mWebView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventClose());
                // Runs 200 ms later on the main thread, so the page title and titleView height
                // read below are the values at that moment, not at the callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The three search and atlas titles keep their loading animation here;
                        // their pages hide it later by sending a "loaded" prompt.
                        if (!titleView.getTitle().equals("查药品") &&
                                !titleView.getTitle().equals("查商品") &&
                                !titleView.getTitle().equals("显微图谱")) {
                            mAnimationView.setVisibility(View.GONE);
                        }
                        // A fullscreen request from a prompt during this load leaves the layout
                        // untouched; because onPageStarted clears the bean, only prompts sent
                        // after that start count.
                        if (medicalScienceBean != null && medicalScienceBean.isFullscreen()) return;
                        // A page title containing the marker hides the bar and pads the top by the
                        // status bar height; any other title shows the bar with no padding.
                        titleView.setVisibility(mWebView.getTitle().contains("webapp.example") ? View.GONE : View.VISIBLE);
                        mConstraintLayout.setPadding(0, mWebView.getTitle().contains("webapp.example") ? StatusBarUtils.getStatusBarHeight() : 0, 0, 0);
                        // 更改WebView边距
                        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                        // The top margin equals the bar height only while it is visible; the
                        // bottom margin always reserves the navigation bar height.
                        params.topMargin = titleView.getVisibility() != View.GONE ? titleView.getHeight() : 0;
                        params.bottomMargin = StatusBarUtils.getNavigationBarHeight();
                        mWebView.setLayoutParams(params);
                        // 标题的文字
                        titleView.setTitle(mWebView.getTitle());
                        // The share icon stays only when the latest prompt carried a non-empty
                        // URL.
                        if (medicalScienceBean != null && medicalScienceBean.getUrl() != null && !TextUtils.isEmpty(medicalScienceBean.getUrl())) {
                            titleView.setRightIcon(R.mipmap.share_black);
                        } else {
                            titleView.setRightVisibility();
                        }
                    }
                }, 200);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing here keeps a previous page's share link or fullscreen state from
                // carrying over to the next page.
                medicalScienceBean = null;
                mWebView.setVisibility(View.INVISIBLE);
                titleView.setRightVisibility();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, final String defaultValue, JsPromptResult result) {
                // 标题的文字
                titleView.setTitle(mWebView.getTitle());
                try {
                    // Gson signals malformed JSON with a RuntimeException subclass, caught so the
                    // bean becomes null and none of the branches below run.
                    medicalScienceBean = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                } catch (RuntimeException e) {
                    medicalScienceBean = null;
                }
                // Branches are tested in order, so a message that has a non-empty url is handled
                // only as a share message, whatever its type says.
                if (medicalScienceBean != null && medicalScienceBean.getUrl() != null && !TextUtils.isEmpty(medicalScienceBean.getUrl())) {
                    titleView.setRightIcon(R.mipmap.share_black);
                    // Title bar visible only when the message has a title; without one the top is
                    // padded by the status bar height, e.g. an empty title hides the bar and adds
                    // the padding.
                    titleView.setVisibility(!TextUtils.isEmpty(medicalScienceBean.getTitle()) ?
                            View.VISIBLE : View.GONE);
                    mConstraintLayout.setPadding(0, TextUtils.isEmpty(medicalScienceBean.getTitle()) ? StatusBarUtils.getStatusBarHeight() : 0, 0, 0);
                    // 更改WebView边距
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = titleView.getHeight();
                    params.bottomMargin = StatusBarUtils.getNavigationBarHeight() - titleView.getHeight();
                    mWebView.setLayoutParams(params);
                } else if (medicalScienceBean != null && medicalScienceBean.getType() != null && medicalScienceBean.getType().equals("signOut")) {
                    LoginActivity.logoutAndOpen(MedicalScienceWebActivity.this);
                } else if (medicalScienceBean != null && medicalScienceBean.getType() != null && medicalScienceBean.getType().equals("loaded")) {
                    // Ends the loading animation that onPageFinished leaves running for the three
                    // search and atlas titles.
                    mAnimationView.setVisibility(View.GONE);
                } else if (medicalScienceBean != null && medicalScienceBean.getType() != null && medicalScienceBean.getType().equals("switchFullscreen")) {
                    // Fullscreen hides the bottom bar and removes the top padding; leaving it
                    // shows the bar, restyles the status bar and pads by its height.
                    showNetworkStatus(medicalScienceBean.isFullscreen());
                    mConstraintLayout.setPadding(0, medicalScienceBean.isFullscreen() ? 0 : StatusBarUtils.getStatusBarHeight(), 0, 0);
                    // 更改WebView边距
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = titleView.getHeight();
                    params.bottomMargin = StatusBarUtils.getNavigationBarHeight();
                    mWebView.setLayoutParams(params);
                } else if (medicalScienceBean != null && medicalScienceBean.getType() != null && medicalScienceBean.getType().equals("back")) {
                    // Goes through onBackPressed, so web history is popped before the activity
                    // closes.
                    onBackPressed();
                } else if (medicalScienceBean != null && medicalScienceBean.getType() != null && medicalScienceBean.getType().equals("showVipInterceptor")) {
                    // Shown on the page's request regardless of vipLevel or isPower.
                    mRelativeLayout.setVisibility(View.VISIBLE);
                }
                // Confirming and returning true tells the WebView the prompt is answered, so the
                // page's prompt() call returns and no default dialog opens.
                result.confirm();
                return true;
            }
        });
        titleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows from the start; only a prompt with a link gives something to share.
                if (medicalScienceBean == null || TextUtils.isEmpty(medicalScienceBean.getUrl())) return;
                // 1002 is the request code that onRequestPermissionsResult matches to open the
                // dialog once both storage permissions are granted; otherwise a tip explaining
                // storage use is shown.
                if (PermissionUtils.checkPermissionFirst(MedicalScienceWebActivity.this, 1002,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    shareDialog.show();
                } else {
                    TipPermissionsUtil.showPermissionTip(MedicalScienceWebActivity.this,
                            "存储权限使用说明", "用于分享、拍照、图片保存等场景");
                }
            }
        });
        shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA shareMedia) {
                // Shares the page-supplied url and title as a web link with the app icon as
                // thumbnail; ShareUtil.shareListener receives the outcome.
                new ShareAction(MedicalScienceWebActivity.this)
                        .setPlatform(shareMedia)//传入平台
                        .withMedia(new UMWeb(medicalScienceBean.getUrl(), medicalScienceBean.getTitle(),
                                "示例学堂 - 您的掌上兽医学习平台", new UMImage(MedicalScienceWebActivity.this, R.mipmap.icon)))//分享内容
                        .setCallback(ShareUtil.shareListener)//回调监听器
                        .share();
            }
        });
    }

    @OnClick({R.id.mRelativeLayout, R.id.tv_submit})
    public void onClickListener(View view) {
        // A tap on the overlay dismisses it only while the title bar is hidden; the submit button
        // opens the VIP purchase page with request code 1001.
        switch (view.getId()) {
            case R.id.mRelativeLayout:
                if (titleView.getVisibility() == View.GONE) {
                    mRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                CourseOpenVipWebActivity.launchForResult(this, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the purchase page: isPower is read from its result and the overlay is recomputed
        // with the onCreate rule; other codes go to the share SDK, which needs the result from the
        // platform app it opened.
        if (requestCode == 1001) {
            // Writing the static flag also changes what MedicalScienceHomeActivity sees.
            MedicalScienceHomeActivity.isPower = data.getBooleanExtra("isPower", false);
            mRelativeLayout.setVisibility(vipLevel == 1 && !MedicalScienceHomeActivity.isPower ? View.VISIBLE : View.GONE);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the current page title as the previous page for tracking whenever this screen is
        // left.
        BuriedPointUtil.savePreviousPage(titleView.getTitle(), "", "医学工具详情页");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TipPermissionsUtil.dismissPermissionTip();
        // Stays true only if every permission is granted; a denial that will no longer show a
        // rationale toasts and returns at once, while other denials just clear the flag, e.g. both
        // granted opens the dialog and a single plain denial does nothing.
        boolean flag = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                flag = false;
            }
        }
        if (flag) {
            switch (requestCode) {
                case 1002:
                    shareDialog.show();
                    break;
            }
        }
    }

    /**
     * 根据全屏幕切换界面
     */
    private void showNetworkStatus(boolean isFullScreen) {
        if (isFullScreen) {
            //执行隐藏的方法
            BottomBar.hide(this);
        } else {
            //执行显示的方法
            BottomBar.show(this);
            // Only leaving fullscreen restyles the status bar; entering it only hides the bottom
            // bar.
            StatusBarUtils.setFullScreenStatusBar(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is popped first; only when none is left does the activity manager finish the
        // top activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cache and history are cleared before destroy, because the WebView cannot be used after
        // destroy.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
    }

    /**
     * Entry point for other screens; title and url must not be null, since onCreate calls methods
     * on both.
     */
    public static void start(Activity activity, String title, String url, int vip, boolean showBar) {
        Intent intent = new Intent(activity, MedicalScienceWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("vip", vip);
        intent.putExtra("showBar", showBar);
        activity.startActivity(intent);
    }
}
