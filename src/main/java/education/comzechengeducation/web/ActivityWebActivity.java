/*
 * Shows a web page in a WebView under a title bar. start passes a title and URL as extras;
 * onCreate configures JavaScript, storage, zoom and the user agent, loads the URL, and takes the
 * title from the page only when the caller gave none. Back steps through the page history, pause
 * records an analytics page entry, and destroy releases the WebView.
 */
package education.comzechengeducation.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.event.EventClose;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.StringUtil;
import education.comzechengeducation.widget.TitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动/文章H5页面（banner跳转类型7），标题为空时使用网页标题
 */
public class ActivityWebActivity extends BaseActivity {

    private WebView webView;
    private TitleView titleView;
    private String pageTitle;

    /**
     * Both extras are read back in onCreate under the keys "title" and "url".
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, ActivityWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_web);
        // A null or empty extra becomes "", so pageTitle is never null and the isEmpty check in
        // onReceivedTitle works.
        pageTitle = StringUtil.isNullOrEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(pageTitle);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pinch zoom uses the built-in controls while their on-screen buttons stay hidden.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Appends a Zcapp token to the default user agent, which pages can read from each request.
        settings.setUserAgentString(settings.getUserAgentString() + " Zcapp");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posts an EventClose on the default EventBus every time a page finishes loading,
                // including pages reached later inside this WebView.
                EventBus.getDefault().post(new EventClose());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed by the caller wins over the page's own.
                if (pageTitle.isEmpty())
                    titleView.setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the page when it is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Closing goes through ActivityManagerUtil rather than finish().
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The entry name carries the page title, which is "" when none was passed.
        BuriedPointUtil.savePreviousPage("活动页-" + pageTitle, "", "活动页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the WebView is not used afterwards.
        webView.destroy();
    }
}
