// Stand-in for the live SDK's socket web view (the SDK is not available): a plain WebView whose subclasses register their handlers and load their page.
package com.plv.livescenes.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public abstract class PLVSocketWebView extends WebView {

    public PLVSocketWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void registerHandler();

    public abstract void loadWeb();
}
