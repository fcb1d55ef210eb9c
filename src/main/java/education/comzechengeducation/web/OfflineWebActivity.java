/*
 * Hosts the offline-class web page in a WebView and turns JSON commands that the page sends
 * through prompt() into native actions: checking and confirming an order, opening homework,
 * sharing, going back, opening a contact link and logging in again. The page URL is built from
 * either a course id or a sub id plus the stored login token, and the same choice of id is reused
 * for the share link. Request code 1000 ties the order screen's result back to the page, and
 * request code 1002 ties the storage permission request to showing the share dialog.
 */
package education.comzechengeducation.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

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
import education.comzechengeducation.bean.download.CheckOutBean;
import education.comzechengeducation.bean.mine.MedicalScienceBean;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.question.mating.HomeWorkActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BottomBar;
import education.comzechengeducation.util.ShareUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.TipPermissionsUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.util.ActivityHelper;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.BottomAlbumShareDialog;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineWebActivity extends BaseActivity {

    private WebView webView;
    /**
     * Created once in onCreate; shown either straight from an offline-share command or after the
     * 1002 permission request is granted.
     */
    private BottomAlbumShareDialog shareDialog;
    /**
     * Holds the last prompt command parsed from the page, or null when the message was not valid
     * JSON for the bean.
     */
    private MedicalScienceBean medicalScience;
    /**
     * Set by onShowFileChooser with the page's callback for picking files.
     */
    ValueCallback<Uri[]> uploadCallback;
    /**
     * Read from the launch intent; a courseId of 0 means the page and share link are keyed by
     * subId instead.
     */
    private int courseId, subId;

    public static void start(final Context context, int courseId, int subId) {
        Intent intent = new Intent(context, OfflineWebActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("subId", subId);
        context.startActivity(intent);
    }

    /**
     * Accepts only an https URL whose host matches the course site, ignoring case; null gives
     * false, and so does http or a subdomain, e.g. an http URL on the same host is rejected.
     */
    private static boolean isCoursePage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "www.online-courses.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Rebuilds the page URL with the current token, so a reload after logging in sends the new
     * one; with courseId 0 and subId 7 the query gets subId=7, while courseId 5 gives courseId=5
     * whatever subId is. An absent token is sent as an empty value.
     */
    private void loadOfflineUrl() {
        String urlRoch = (courseId == 0 ? "subId=" + subId : "courseId=" + courseId);
        String couponurl = "https://www.online-courses.example/h5/offline-classes.html?is_mobile=1&" + urlRoch + "&access_token=" +
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "");
        webView.loadUrl(couponurl);
    }

    /**
     * Runs on the main thread because it touches the WebView; any ZoomEvent posted on the default
     * bus reloads the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventLogin(ZoomEvent event) {
        loadOfflineUrl();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code passed when the order confirmation screen is opened, so after
        // it returns the page is asked to refresh its data through window.getData().
        if (requestCode == 1000) {
            webView.evaluateJavascript("window.getData()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        } else {
            // Every other result goes to the share SDK so it can finish a share started from the
            // dialog.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history first and only closes a screen once there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        StatusBarUtils.setFullScreenStatusBar(this);
        ActivityHelper.register(this);
        // Missing extras default to 0, which selects the subId form of the URL.
        courseId = getIntent().getIntExtra("courseId", 0);
        subId = getIntent().getIntExtra("subId", 0);
        String urlRoch = (courseId == 0 ? "subId=" + subId : "courseId=" + courseId);
        String couponurl = "https://www.online-courses.example/h5/offline-classes.html?is_mobile=1&" + urlRoch + "&access_token=" +
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).getString(AnyPrefConfig.mIsLoginToken, "");
        final TitleView titleView = findViewById(R.id.titleView);
        // The title bar stays hidden, but its title is still set from the page and later used as
        // the share title.
        titleView.setVisibility(View.GONE);
        BottomBar.apply(this);
        webView = findViewById(R.id.webview);

        shareDialog = new BottomAlbumShareDialog(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String ua = webView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent string so the page receives it with every
        // request.
        webView.getSettings().setUserAgentString(ua + " Zcapp");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fires on every page finish, including reloads and in-page navigations.
                EventBus.getDefault().post(new EventClose());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load each navigation itself instead of handing
                // it to another app.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            // The page sends its commands as JSON through prompt()
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                      JsPromptResult result) {
                // Prompts from any other origin get the default handling, so only the course site
                // can trigger the native commands below.
                if (!isCoursePage(url)) {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }
                titleView.setTitle(webView.getTitle());
                try {
                    // Gson throws a RuntimeException subclass on malformed JSON; treating it as
                    // null means no branch matches and the prompt is still confirmed.
                    medicalScience = ApiRequestListener.mGson.fromJson(message, MedicalScienceBean.class);
                } catch (RuntimeException e) {
                    medicalScience = null;
                }
                if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("offline-submit")) {
                    // Captured in a local because the field can be replaced by a later prompt
                    // before the order check responds.
                    final MedicalScienceBean submitBean = medicalScience;
                    ApiRequest.chechOfflineCourseOrfer(submitBean.getId(), new ResponseCallback<CheckOutBean>() {
                        @Override
                        public void onResponse(CheckOutBean checkOutBean) {
                            // Only an adopted check opens the order screen, with request code 1000
                            // so onActivityResult can refresh the page; otherwise a toast says the
                            // class is full.
                            if (checkOutBean.isAdopt()) {
                                CourseConfirmOrderActivity.start(OfflineWebActivity.this, String.valueOf(submitBean.getId()), 11, false, 3, 1000);
                            } else {
                                ToastUtil.showToast("课程太热门了！目前已经报满了哦");
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
                } else if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("offline-homework")) {
                    HomeWorkActivity.launch(OfflineWebActivity.this, medicalScience.getSubId());
                } else if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("offline-share")) {
                    // 1002 is matched in onRequestPermissionsResult, which shows the dialog once
                    // both storage permissions are granted; if the check fails, an explanation tip
                    // is shown while waiting.
                    if (PermissionUtils.checkPermissionFirst(OfflineWebActivity.this, 1002, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        shareDialog.show();
                    } else {
                        TipPermissionsUtil.showPermissionTip(OfflineWebActivity.this,
                                "存储权限使用说明",
                                "用于分享、拍照、图片保存等场景");
                    }
                } else if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("offline-back")) {
                    // Uses the same logic as the back key, so the page can go back in history or
                    // close the screen.
                    onBackPressed();
                } else if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("offline-service")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://work.weixin.qq.com/ca/CONTACT_ID_PLACEHOLDER"));
                    // The link is only opened when some installed app can handle it, avoiding an
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } else if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("offline-login")) {
                    // Reloads the page and then opens the login screen; the ZoomEvent handler
                    // reloads again with the new token.
                    loadOfflineUrl();
                    LoginActivity.logoutAndOpen(OfflineWebActivity.this);
                } else if (medicalScience != null && medicalScience.getType() != null && medicalScience.getType().equals("event-init-complete")) {

                }
                // Confirming and returning true marks the prompt as handled, so no dialog appears
                // for the page's command.
                result.confirm();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadCallback = filePathCallback;
                // Returning true tells the WebView that a chooser is being handled and the
                // callback is kept for later.
                return true;
            }

        });
        webView.loadUrl(couponurl);

        shareDialog.OnShareClickListener(new BottomAlbumShareDialog.OnShareClickListener() {
            @Override
            public void onShareClick(SHARE_MEDIA platform) {
                ShareAction action = new ShareAction(OfflineWebActivity.this).setPlatform(platform);
                // The shared link carries the same id choice as the page URL but leaves out
                // is_mobile and the access token.
                String shareUrl = "https://www.online-courses.example/h5/" + "offline-classes.html?" +
                        (courseId == 0 ? "subId=" + subId : "courseId=" + courseId);
                // Comes from the title set on the hidden title view when the page last sent a
                // prompt.
                String shareTitle = titleView.getTitle();
                UMImage thumb = new UMImage(OfflineWebActivity.this, R.mipmap.icon);
                UMWeb umWeb = new UMWeb(shareUrl, shareTitle, "我在知学堂学习，这节课不错推荐给你~", thumb);
                action.withMedia(umWeb).setCallback(ShareUtil.shareListener).share();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity has been torn down.
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Removes the permission explanation tip shown while the storage request was pending.
        TipPermissionsUtil.dismissPermissionTip();
        //是否全部赋予权限
        boolean isAllGrant = true;
        //遍历查看是否拒绝权限
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //如果拒绝权限，判断权限是否是禁止
                boolean DeniedBlocked = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (!DeniedBlocked) {
                    Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A plain denial still reaches the end of the loop but stops the share dialog from
                // opening.
                isAllGrant = false;
            }
        }
        if (isAllGrant) {
            switch (requestCode) {
                // Only the storage request from the offline-share command is acted on; any other
                // granted code does nothing here.
                case 1002: {
                    shareDialog.show();
                    break;
                }
            }
        }
    }
}
