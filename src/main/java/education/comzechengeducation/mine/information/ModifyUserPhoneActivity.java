/*
 * Runs a three-step phone-number change screen whose mode comes from the int extra under
 * typeExtraKey. In the default mode the user requests a code for the current account number and
 * submits it. Success relaunches this screen in mode 2, where a new 11-digit number and its code
 * are submitted. Success there saves the new number in preferences and relaunches the screen in
 * mode 3, which offers a button that clears the login flag and opens the login screen. Text
 * watchers keep two validity flags that gate the submit button, and a countdown timer is started
 * after each successful code request.
 */
package education.comzechengeducation.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ResponseCallback;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.bean.study.MyCourseList;
import education.comzechengeducation.login.LoginActivity;
import education.comzechengeducation.main.MainActivity;
import education.comzechengeducation.mine.MineFragment;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.CustomCountDownTimer;
import education.comzechengeducation.widget.TitleView;

import net.nashlegend.anypref.AnyPref;

public class ModifyUserPhoneActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_getcode)
    TextView mTvGetCode;
    @BindView(R.id.tv_voice_getcode)
    TextView mTvVoiceGetCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.et_user_code)
    EditText mEtUserCode;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.mRelativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.mRelativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.mRelativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.mView)
    View mView;
    /**
     * Created in onCreate with a 60000 ms span and a 1000 ms tick over both code views and mView.
     * It is started after each successful code request and cancelled in onDestroy.
     */
    private CustomCountDownTimer countDownTimer;
    /**
     * Mode values: 2 selects the new-number step and 3 the final step. Any other value, including
     * 0 when the extra is missing, selects the current-number check.
     */
    public static String typeExtraKey = "type";
    /**
     * Holds only while the phone field has exactly 11 characters, except in the default mode,
     * where onCreate forces it true.
     */
    private boolean phoneValid = false;
    /**
     * Holds only while the code field has exactly 6 characters.
     */
    private boolean codeValid = false;

    @OnClick({R.id.iv_close, R.id.tv_getcode, R.id.tv_voice_getcode, R.id.btn_submit, R.id.btn_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the field fires OnTextUserNameChanged, which hides this icon and drops
                // phoneValid, so submit is disabled.
                mEtUserPhone.setText("");
                break;
            case R.id.tv_getcode:
                // In mode 2 the code goes to the number being typed; otherwise it goes to the
                // logged-in account held by MineFragment. The countdown starts only on success,
                // and a failure gives no feedback.
                ApiRequest.generateCaptcha(
                        getIntent().getIntExtra(typeExtraKey, 0) == 2 ?
                                mEtUserPhone.getText().toString() : MineFragment.userInfo.getSystemUser().getAccount(),
                        4, 2, new ResponseCallback<MyCourseList>() {
                            @Override
                            public void onResponse(MyCourseList bean) {
                                countDownTimer.start();
                                ToastUtil.showToast("验证码已发送，请注意查收");
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                break;

            case R.id.tv_voice_getcode:
                // Same request as the text-code branch except for its final argument and the
                // success toast.
                ApiRequest.generateCaptcha(getIntent().getIntExtra(typeExtraKey, 0) == 2 ?
                                mEtUserPhone.getText().toString() : MineFragment.userInfo.getSystemUser().getAccount(),
                        4, 3, new ResponseCallback<MyCourseList>() {
                            @Override
                            public void onResponse(MyCourseList bean) {
                                countDownTimer.start();
                                ToastUtil.showToast("示例平台将给您发送语音验证码,请注意接听");
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
                break;
            case R.id.btn_submit:
                // mRelativeLayout1 is selected only in the default mode, so this branch checks the
                // code against the current account and moves on to mode 2 on success.
                if (mRelativeLayout1.isSelected()) {
                    ApiRequest.updateTelephone(
                            "NO",
                            MineFragment.userInfo.getSystemUser().getAccount(),
                            4,
                            mEtUserCode.getText().toString(),
                            new ResponseCallback<GetTokenBean>() {
                                @Override
                                public void onResponse(GetTokenBean bean) {
                                    ModifyUserPhoneActivity.start(ModifyUserPhoneActivity.this, 2);
                                    ActivityManagerUtil.getInstance().finishTopActivity();
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            });
                } else {
                    // Reached whenever mRelativeLayout1 is not selected, as in mode 2; it submits
                    // the typed new number with its code.
                    showLoading("正在提交...");
                    ApiRequest.updateTelephone(
                            "YES",
                            mEtUserPhone.getText().toString(),
                            4,
                            mEtUserCode.getText().toString(),
                            new ResponseCallback<GetTokenBean>() {
                                @Override
                                public void onResponse(GetTokenBean bean) {
                                    // The typed number becomes the saved account only after the
                                    // server accepts the change, and before mode 3 is launched.
                                    AnyPref.getPrefs(AnyPrefConfig.sample).putString(AnyPrefConfig.mUserAccount, mEtUserPhone.getText().toString()).apply();
                                    ModifyUserPhoneActivity.start(ModifyUserPhoneActivity.this, 3);
                                    ActivityManagerUtil.getInstance().finishTopActivity();
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            });
                }
                break;
            case R.id.btn_back:
                // Same logout path as a system back press in mode 3: finish all but MainActivity,
                // mark the user logged out, then open login.
                ActivityManagerUtil.getInstance().finishAllExcept(MainActivity.class);
                AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, false).apply();
                LoginActivity.logoutAndOpen(this);
                break;
        }
    }

    @OnTextChanged(R.id.et_user_phone)
    public void OnTextUserNameChanged(CharSequence s) {
        // Validity depends on length alone: exactly 11 characters passes, while 10 or 12 both
        // fail.
        if (s.length() == 11) {
            phoneValid = true;
        } else {
            phoneValid = false;
        }

        // The clear icon shows whenever the field holds any text.
        if (s.length() > 0) {
            mIvClose.setVisibility(View.VISIBLE);
        } else {
            mIvClose.setVisibility(View.GONE);
        }
        updateSubmitState();
    }

    @OnTextChanged(R.id.et_user_code)
    public void OnTextUserCodeChanged(CharSequence s) {
        // A code counts as complete at exactly 6 characters.
        if (s.length() == 6) {
            codeValid = true;
        } else {
            codeValid = false;
        }
        updateSubmitState();
    }

    /**
     * Submit is enabled only when both flags hold. Each watcher calls this after updating its own
     * flag.
     */
    public void updateSubmitState() {
        if (phoneValid && codeValid) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // In mode 3 a system back press logs out and opens login; in every other mode it only
        // finishes the top activity.
        if (getIntent().getIntExtra(typeExtraKey, 0) == 3) {
            ActivityManagerUtil.getInstance().finishAllExcept(MainActivity.class);
            AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsLogin, false).apply();
            LoginActivity.logoutAndOpen(this);
        } else {
            ActivityManagerUtil.getInstance().finishTopActivity();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_phone);
        ButterKnife.bind(this);
        if (getIntent().getIntExtra(typeExtraKey, 0) == 2) {
            // Mode 2 unlocks the phone field for a new number, and phoneValid stays false until 11
            // characters are typed.
            mRelativeLayout2.setSelected(true);
            mIvClose.setVisibility(View.VISIBLE);
            mEtUserPhone.setHint("请输入您新的手机号");
            mEtUserPhone.setEnabled(true);
        } else if (getIntent().getIntExtra(typeExtraKey, 0) == 3) {
            // Mode 3 enables the back-to-login button and reveals mConstraintLayout.
            mBtnBack.setEnabled(true);
            mConstraintLayout.setVisibility(View.VISIBLE);
            mTitleView.setLeftVisibility();
        } else {
            // Show the current number with its middle digits masked
            mEtUserPhone.setText("您当前的手机号：" + MineFragment.userInfo.getSystemUser().getAccount().substring(0, 3) +
                    "****" + MineFragment.userInfo.getSystemUser().getAccount().substring(7));
            // The masked label is for display only; for example, account 13812345678 shows as
            // 138****5678. Submission in this mode sends the real account, not the field text.
            mEtUserPhone.setEnabled(false);
            mIvClose.setVisibility(View.GONE);
            mRelativeLayout1.setSelected(true);
            // This must follow setText. The watcher is already attached by binding, so it sees the
            // label's length, which is not 11, and clears phoneValid. Forcing the flag back to
            // true lets a 6-character code alone enable submit.
            phoneValid = true;
        }
        countDownTimer = new CustomCountDownTimer(60000, 1000, this, mTvGetCode, mTvVoiceGetCode, mView);
        // In mode 3 the title's back action opens InformationActivity and finishes every instance
        // of this screen. The system back press in mode 3 logs out instead.
        mTitleView.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getIntent().getIntExtra(typeExtraKey, 0) == 3) {
                    InformationActivity.start(ModifyUserPhoneActivity.this);
                    ActivityManagerUtil.getInstance().finishAllOfClass(ModifyUserPhoneActivity.class);
                } else {
                    ActivityManagerUtil.getInstance().finishTopActivity();
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this screen as the previous page each time it is paused.
        BuriedPointUtil.savePreviousPage("修改手机号码页", "", "三级页");
    }

    @Override
    protected void onDestroy() {
        // The timer is always created in onCreate, so it is non-null here.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Launcher used by every step transition. The type becomes the mode that onCreate and both
     * back handlers read.
     */
    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, ModifyUserPhoneActivity.class);
        intent.putExtra(typeExtraKey, type);
        context.startActivity(intent);
    }
}
