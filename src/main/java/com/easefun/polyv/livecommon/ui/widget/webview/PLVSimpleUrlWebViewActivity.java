/*
 * Displays the page named by the launching intent's "extra_url" extra in a WebView that fills the
 * activity. The back key steps through that WebView's history before it leaves the activity. The
 * WebView is destroyed together with the activity.
 */
package com.easefun.polyv.livecommon.ui.widget.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 打开 "extra_url" 给的页面
 */
public class PLVSimpleUrlWebViewActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("extra_url");
        // With no extra, the WebView stays blank and nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy and nulled, so a late back-key check finds no
            // WebView and falls through to the default handling.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
