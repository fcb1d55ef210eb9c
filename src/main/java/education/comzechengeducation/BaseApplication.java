/*
 * Sets up process-wide state at start-up and hands it out through static getters. onCreate stores
 * the instance first, then initialises preferences and the request queue, starts the one-click
 * login number prefetch, and registers push only when the stored privacy flag is true. The
 * prefetch's two callbacks only set WYOneClickLoginActivity.useOneClick to true or false.
 * getPayWebView builds one WebView on demand and keeps it in a static field for reuse.
 */
package education.comzechengeducation;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;

import education.comzechengeducation.api.volley.MyVolley;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.login.WYOneClickLoginActivity;
import education.comzechengeducation.umeng.helper.PushHelper;

import net.nashlegend.anypref.AnyPref;

/**
 * Describe:  Application，保存全局实例
 */
public class BaseApplication extends Application {

    /**
     * Assigned first in onCreate; every static context getter returns it, so they need onCreate to
     * have run.
     */
    private static BaseApplication appInstance;
    /**
     * 友盟推送注册成功后返回的设备号，登录后上传
     */
    public static String deviceToken;
    /**
     * 预加载的支付页 WebView，由 CourseOpenVipWebActivity 复用
     */
    public static WebView payWebView;

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        // Must run before the privacy flag is read through AnyPref at the end of this method.
        AnyPref.init(this);
        MyVolley.initRequestQueue(this);
        // 一键登录预取号，失败时走验证码登录
        WYOneClickLoginActivity.quickLogin = QuickLogin.getInstance();
        WYOneClickLoginActivity.quickLogin.init(this, "YOUR_QUICKLOGIN_BUSINESS_ID");
        WYOneClickLoginActivity.quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                WYOneClickLoginActivity.useOneClick = true;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                WYOneClickLoginActivity.useOneClick = false;
            }
        });
        // 同意隐私政策后才注册推送
        if (AnyPref.getPrefs(AnyPrefConfig.sample).getBoolean(AnyPrefConfig.isPrivacy, false)) {
            registerPush();
        }
    }

    public void registerPush() {
        // preInit is called before initPush, in that order.
        PushHelper.preInit(this);
        PushHelper.initPush(this);
    }

    public static BaseApplication getAppInstance() {
        return appInstance;
    }

    public static BaseApplication getInstance() {
        return appInstance;
    }

    public static Context getContext() {
        return appInstance;
    }

    public static Context getAppContext() {
        return appInstance.getApplicationContext();
    }

    /**
     * Creates the WebView on the first call from the application context, with JavaScript and DOM
     * storage on, and returns that same instance afterwards; as a WebView it must be created on
     * the main thread.
     */
    public static WebView getPayWebView() {
        if (payWebView == null) {
            payWebView = new WebView(appInstance);
            payWebView.getSettings().setJavaScriptEnabled(true);
            payWebView.getSettings().setDomStorageEnabled(true);
        }
        return payWebView;
    }
}
