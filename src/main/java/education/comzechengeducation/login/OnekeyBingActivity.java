/*
 * Shows the one-key binding screen: it displays the avatar and a masked phone number passed in,
 * and on confirmation sends the code and phone to the one-key login API. A successful response is
 * copied into preferences that other code, such as MQLogin, later reads. The user is then routed
 * to identity import or the main screen, and every instance of this screen and of LoginActivity is
 * finished. All inputs arrive as intent extras set by start and are reread from the intent when
 * needed.
 */
package education.comzechengeducation.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.event.ZoomEvent;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

import org.greenrobot.eventbus.EventBus;

public class OnekeyBingActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through OnekeyBingActivity_ViewBinding; null before
     * that call.
     */
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;


    /**
     * Opens the one-key binding screen with the given avatar, phone number and code.
     */
    public static void start(Activity context, String head, String phone, String code) {
        // onCreate and onclick read these extras back by key, so the keys must match there; phone
        // must also meet the masking precondition in onCreate.
        Intent intent = new Intent(context, OnekeyBingActivity.class);
        intent.putExtra("head", head);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onekey_bing);
        // Must run after setContentView so that the bound views already exist in the window.
        ButterKnife.bind(this);
        GlideUtils.loadRoundedUrl(getIntent().getStringExtra("head"), mIvUserHead, 100);
        // Keeps the first three characters, adds four stars, then everything from index 7, so
        // 13812345678 becomes 138****5678. phone must be non-null and at least 7 characters long,
        // or the call throws.
        mTvPhone.setText(getIntent().getStringExtra("phone").substring(0, 3) + "****" + getIntent().getStringExtra("phone").substring(7));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records this screen's labels as the previous page each time it pauses.
        BuriedPointUtil.savePreviousPage("一键绑定", "", "绑定页");
    }

    @OnClick({R.id.tv_native_bing, R.id.tv_other_bing})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_native_bing:
                // Sends the unmasked phone from the intent, not the masked text shown in mTvPhone,
                // together with the code passed to start.
                ApiRequest.weChatOneKeyLogin(
                        getIntent().getStringExtra("code"),
                        getIntent().getStringExtra("phone"),
                        new ApiRequestListener<GetTokenBean>() {
                            @Override
                            public void onSuccess(@NonNull GetTokenBean getTokenBean) {
                                super.onSuccess(getTokenBean);
                                BuriedPointUtil.sessionStartTime = 0;
                                ToastUtil.showToast("登录成功");
                                // The chosen role goes to the sample preferences; every other
                                // login field below goes to sampleclean, where MQLogin reads the
                                // name, id and icon.
                                AnyPref.getPrefs(AnyPrefConfig.sample)
                                        .putInt(AnyPrefConfig.identity, getTokenBean.getReadyChooseRole())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putBoolean(AnyPrefConfig.mIsQuestionBuy, getTokenBean.isQuestionPower())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putBoolean(AnyPrefConfig.mIsVideoVipBuy, getTokenBean.isVideoVipPower())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putBoolean(AnyPrefConfig.mIsCustomizedQuestionBuy, getTokenBean.isCustomizePower())
                                        .apply();
                                // The login flag and token are saved alongside the profile fields,
                                // so later readers find the whole logged-in state in sampleclean.
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putBoolean(AnyPrefConfig.mIsLogin, true)
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mIsLoginToken, getTokenBean.getAccess_token())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mReallyName, getTokenBean.getReallyName())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mUsername, getTokenBean.getNickname())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mUserId, getTokenBean.getUserId())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putBoolean(AnyPrefConfig.mIsReal, getTokenBean.isAuthentication())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mUserIcon, getTokenBean.getIcon())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mRefresh_token, getTokenBean.getRefresh_token())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putString(AnyPrefConfig.mIdentification, getTokenBean.getIdentification())
                                        .apply();
                                AnyPref.getPrefs(AnyPrefConfig.sampleclean)
                                        .putBoolean(AnyPrefConfig.mIsInitPassWord, getTokenBean.isInitPassWord())
                                        .apply();
                                // Sends the device token to the server only when one is known; the
                                // empty listener ignores the result.
                                if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
                                    ApiRequest.updateDeviceToken(BaseApplication.deviceToken, new ApiRequestListener<GetTokenBean>() {
                                    });
                                }
                                // 首次登陆
                                if (getTokenBean.isNew()) {
                                    // Only a response flagged as new triggers the registration
                                    // report.
                                    BuriedPointUtil.reportRegister("手机验证码注册");
                                }
                                // A role of 0 sends the user to IdentityImportActivity; any other
                                // value goes to the main screen.
                                if (getTokenBean.getReadyChooseRole() == 0) {
                                    IdentityImportActivity.startIdentityImport(OnekeyBingActivity.this,0,true);
                                } else {
                                    // If a MainActivity already exists, a ZoomEvent(0) is posted
                                    // to it instead of starting a second one.
                                    if (ActivityManagerUtil.hasActivity(MainActivity.class)) {
                                        EventBus.getDefault().post(new ZoomEvent(0));
                                    } else {
                                        MainActivity.startWithBody(OnekeyBingActivity.this, null);
                                    }
                                }
                                // Runs after the destination screen is started in this same
                                // callback, finishing every instance of this screen and of
                                // LoginActivity so they drop out of the back stack.
                                ActivityManagerUtil.getInstance().finishAllOfClass(OnekeyBingActivity.class);
                                ActivityManagerUtil.getInstance().finishAllOfClass(LoginActivity.class);
                            }
                        });
                break;
            case R.id.tv_other_bing:
                break;

        }
    }
}
