/*
 * Web view for the interactive lottery page. It adds no bridge handlers and loads a lottery page
 * whose host depends on the configured API host.
 */
package com.easefun.polyv.livecommon.module.modules.interact;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.plv.livescenes.webview.PLVSocketWebView;

public class PLVInteractWebView2 extends PLVSocketWebView {

    public PLVInteractWebView2(Context context) {
        this(context, null);
    }

    public PLVInteractWebView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVInteractWebView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The body is empty, so this view registers no handlers of its own.
     */
    @Override
    public void registerHandler() {

    }

    @Override
    public void loadWeb() {
        // 根据当前接口域名选择互动页面所在的子域名
        String base = PLVLiveSDKConfig.apiHost.contains("api.sample-host.example") ? "https://www" : "https://www0";

        loadUrl(base + ".sample-host.example/h5/AppLottery/lottery.html?version=6&useWKWebviewForIOS=true");
    }
}
