/*
 * Runs the splash screen: on launch it either waits two seconds and opens the guide, or goes
 * straight to the main screen. The guide path is taken unless both the isFirstIn and isPrivacy
 * flags are stored as true in the sample preferences. Entering main refreshes the user profile in
 * one case and forwards a deep-link URI, an extInfo extra or a pushed message body to
 * MainActivity. It also uploads the device token when logged in and then finishes. Push messages
 * that arrive while another activity is on top open MainActivity directly.
 */
package education.comzechengeducation.login;

import static education.comzechengeducation.bean.AnyPrefConfig.isFirstIn;
import static education.comzechengeducation.bean.AnyPrefConfig.isGuideInHome;
import static education.comzechengeducation.bean.AnyPrefConfig.mIdentification;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsInitPassWord;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsLogin;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsReal;
import static education.comzechengeducation.bean.AnyPrefConfig.mUserIcon;
import static education.comzechengeducation.bean.AnyPrefConfig.mUsername;
import static education.comzechengeducation.bean.AnyPrefConfig.sample;
import static education.comzechengeducation.bean.AnyPrefConfig.sampleclean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.BaseWelcomeActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.mine.SystemUserBean;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;

import net.nashlegend.anypref.AnyPref;

public class WelcomeActivity extends BaseWelcomeActivity {

    /**
     * Body of the latest push message, null if none arrived; enterMain passes it on only when no
     * deep link or extInfo is present.
     */
    private String pushMessage;

    private static final int MSG_GO_HOME = 1000;

    private static final int MSG_GO_GUIDE = 1001;

    private RelativeLayout rootLayout;
    /**
     * Delay before the guide opens; the direct path to the main screen does not wait.
     */
    private static final int SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Closes every other tracked activity, then routes only if this one is on top, comparing
        // classes through Class.toString().
        ActivityManagerUtil.getInstance().finishAllExcept(WelcomeActivity.class);
        if (ActivityManagerUtil.getInstance().getTopActivity().getClass().toString().equals(WelcomeActivity.class.toString())){
            routeOnLaunch();
        }

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Stored even when this activity is on top, so a later enterMain can pass the body to
        // MainActivity.
        pushMessage = intent.getStringExtra("body");
        if (!ActivityManagerUtil.getInstance().getTopActivity().getClass().toString().equals(WelcomeActivity.class.toString())){
            MainActivity.startWithBody(WelcomeActivity.this, pushMessage);
            overridePendingTransition(R.anim.activity_enter_anim, R.anim.slide_up_in);}
    }

    @Override
    protected void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("引导页", "", "登录注册页");
    }

    @Override
    public void onDestroy() {
        // Drops a pending MSG_GO_GUIDE so the guide does not open after this activity is
        // destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void routeOnLaunch() {
        // Example: isFirstIn true but isPrivacy false posts the delayed guide message; both true
        // skips the delay and enters main at once.
        if (!(AnyPref.getPrefs(sample).getBoolean(isFirstIn, false) && AnyPref.getPrefs(sample).getBoolean(AnyPrefConfig.isPrivacy, false))){
            splashHandler.sendEmptyMessageDelayed(MSG_GO_GUIDE, SPLASH_DELAY_MS);
        } else {
            enterMain();
        }

    }

    /**
     * MSG_GO_HOME enters main and MSG_GO_GUIDE opens the guide; routeOnLaunch posts only
     * MSG_GO_GUIDE.
     */
    private Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GO_HOME:
                    enterMain();
                    break;

                case MSG_GO_GUIDE:
                    showNoNetworkView();
                    break;
            }
        }
    };
    /**
     * Opens the guide with isGuideInHome recorded as true, then finishes this activity.
     */
    private void showNoNetworkView() {
        AnyPref.getPrefs(sample).putBoolean(isGuideInHome, true).apply();
        GuideActivity.start6(this);
        finish();

    }

    private void enterMain() {
        AnyPref.getPrefs(sample).putBoolean(isGuideInHome, false).apply();
        // Refetches the profile only when logged in, real-named and missing a nickname. The
        // response rewrites five preference entries and errors are ignored, and navigation below
        // goes ahead without waiting for the reply.
        if (AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false) && TextUtils.isEmpty(AnyPref.getPrefs(sampleclean).getString(mUsername, ""))
                && AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false)) {
            ApiRequest.getUserInfo(new ResponseCallback<SystemUserBean>() {
                @Override
                public void onResponse(SystemUserBean response) {
                    AnyPref.getPrefs(sampleclean).putBoolean(mIsInitPassWord, response.isInitPassWord()).apply();
                    AnyPref.getPrefs(sampleclean).putBoolean(mIsReal, response.getSystemUser().isRealName()).apply();
                    AnyPref.getPrefs(sampleclean).putString(mIdentification, response.getSystemUser().getIdentification()).apply();
                    AnyPref.getPrefs(sampleclean).putString(mUserIcon, response.getSystemUser().getIcon()).apply();
                    AnyPref.getPrefs(sampleclean).putString(mUsername, response.getSystemUser().getNickname()).apply();
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

        }

        Uri data = getIntent().getData();
        // With neither deep-link data nor an extInfo extra, MainActivity gets the push body.
        // Otherwise extInfo is sent, and the intent's URI string takes precedence over an existing
        // extInfo extra.
        if (getIntent().getStringExtra("extInfo") == null && data == null) {
            MainActivity.startWithBody(this, pushMessage);
            overridePendingTransition(R.anim.activity_enter_anim, R.anim.slide_up_in);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("extInfo", data == null ? getIntent().getStringExtra("extInfo") : data.toString());
            startActivity(intent);
        }

        // 上传设备号
        if (AnyPref.getPrefs(sampleclean).getBoolean(mIsLogin, false) && !TextUtils.isEmpty(BaseApplication.deviceToken)) {
            ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new ApiRequestListener<GetTokenBean>() {
            });
        }
        // Finishing keeps the back button in MainActivity from returning to the splash.
        finish();
    }

}
