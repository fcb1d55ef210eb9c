/*
 * Runs the real-name verification screen: it shows either a verified summary or a form for name,
 * ID number and phone, keeps the submit button dimmed until all three fields are filled, checks
 * their formats and sends them to the server. Verification state, real name, ID number and avatar
 * are read from the sampleclean preferences, and a successful result writes them back there.
 * Extras set by the static start methods decide what happens after the result dialog: a positive
 * tradeId leads on to the order confirmation screen, while isExchangeCode is only passed to the
 * dialog.
 */
package education.comzechengeducation.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.mine.UserIdentificationData;
import education.comzechengeducation.login.MQLogin;
import education.comzechengeducation.mine.order.CourseConfirmOrderActivity;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.StatusBarUtils;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dialog.RealStateDialog;

import net.nashlegend.anypref.AnyPref;

import static education.comzechengeducation.bean.AnyPrefConfig.mIdentification;
import static education.comzechengeducation.bean.AnyPrefConfig.mIsReal;
import static education.comzechengeducation.bean.AnyPrefConfig.mReallyName;
import static education.comzechengeducation.bean.AnyPrefConfig.mUserAccount;
import static education.comzechengeducation.bean.AnyPrefConfig.mUserIcon;
import static education.comzechengeducation.bean.AnyPrefConfig.sample;
import static education.comzechengeducation.bean.AnyPrefConfig.sampleclean;

public class RealActivity extends BaseActivity {
    public static String courseExtraKey = "kecheng";
    /**
     * Static, so every instance shares it and it outlives the activity; onCreate overwrites it
     * with whether the launching intent carried a tradeId above 0.
     */
    public static boolean fromPurchase;

    /**
     * Plain launch with no extras, so tradeId reads as 0 and a successful verification only
     * finishes the top activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RealActivity.class));
    }

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_identification)
    TextView mTvUserIdentification;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mConstraintLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.tv_real_text)
    TextView mTvRealText;
    @BindView(R.id.tv_real_text1)
    TextView mTvRealText1;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @OnClick({R.id.btn_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The button's alpha doubles as its enabled flag: updateSubmitButtonState sets 1
                // only when all three fields are non-empty, so a tap on the dimmed 0.4 button does
                // nothing.
                if (mBtnSubmit.getAlpha() != 1.0f) {
                    return;
                }
                // Moving focus onto the button takes it off the ID and phone fields, which fires
                // their focus listeners from onCreate and turns any invalid value red as the toast
                // appears.
                mBtnSubmit.setFocusable(true);
                mBtnSubmit.setFocusableInTouchMode(true);
                mBtnSubmit.requestFocus();
                submit();
                break;
        }
    }

    //提交表单按钮状态检测
    @OnTextChanged(R.id.et_id)
    public void OnTextIdChanged(CharSequence text) {
        updateSubmitButtonState();
    }

    @OnTextChanged(R.id.et_name)
    public void OnTextNameChanged(CharSequence text) {
        updateSubmitButtonState();
    }

    @OnTextChanged(R.id.et_phone)
    public void OnTextPhoneChanged(CharSequence text) {
        updateSubmitButtonState();
    }

    //更新“提交”按钮的状态
    private void updateSubmitButtonState() {
        // Runs after every edit of any of the three fields and checks only emptiness, not format:
        // with name and ID filled but phone empty the alpha is 0.4, and typing one phone digit
        // makes it 1.
        if (TextUtils.isEmpty(mEtName.getText().toString())
                || TextUtils.isEmpty(mEtId.getText().toString())
                || TextUtils.isEmpty(mEtPhone.getText().toString())) {
            //设置为不可用
            mBtnSubmit.setAlpha(0.4f);
        } else {
            //设置为可用
            mBtnSubmit.setAlpha(1f);
        }
    }

    //校验并提交表单
    private void submit() {
        // Format checks run before any request; the first branch catches both being invalid, so
        // the user sees one combined message rather than only the ID error.
        if (!PhoneUtil.isValidIdCard(mEtId.getText().toString()) &&
                !PhoneUtil.isValidPhone(mEtPhone.getText().toString())) {
            ToastUtil.showToast("您的个人信息格式错误，请重新填写");
        } else if (!PhoneUtil.isValidIdCard(mEtId.getText().toString())) {
            ToastUtil.showToast("您的身份证号格式错误，请重新填写");
        } else if (!PhoneUtil.isValidPhone(mEtPhone.getText().toString())) {
            ToastUtil.showToast("您的手机号格式错误，请重新填写");
        } else {
            // Only reached when both ID and phone pass the PhoneUtil checks; the name is sent as
            // typed, with no check beyond being non-empty.
            showLoading("正在认证...");
            ApiRequest.submitMobileCertification(mEtName.getText().toString(), mEtId.getText().toString(), mEtPhone.getText().toString(),
                    new ApiRequestListener<UserIdentificationData>() {
                        @Override
                        public void onSuccess(@NonNull final UserIdentificationData data) {
                            super.onSuccess(data);
                            // Only a positive status is cached, so a failed attempt leaves any
                            // earlier stored state as it was; the stored name and ID are read from
                            // the fields at response time.
                            if (data.isStatus()) {
                                AnyPref.getPrefs(sampleclean).putBoolean(mIsReal, data.isStatus()).apply();
                                AnyPref.getPrefs(sampleclean).putString(mReallyName, mEtName.getText().toString()).apply();
                                AnyPref.getPrefs(sampleclean).putString(mIdentification, mEtId.getText().toString()).apply();

                            }
                            // The dialog is shown for both outcomes; setData gets the result,
                            // whether this launch came from a purchase (tradeId above 0) and the
                            // isExchangeCode extra, which defaults to false.
                            RealStateDialog dialog = new RealStateDialog(RealActivity.this);
                            dialog.show();
                            dialog.setData(data, getIntent().getIntExtra("tradeId", 0) > 0,getIntent().getBooleanExtra("isExchangeCode",false));

                            dialog.setOnItemViewClickListener(new RealStateDialog.setOnItemViewClickListener() {
                                @Override
                                public void onItemViewClick() {
                                    // On success with a tradeId of, say, 42, the order screen
                                    // starts with "42", the type and isMail extras and request
                                    // code 1000, then the top activity is finished; on failure
                                    // only the dialog closes so the user can correct the form.
                                    if (data.isStatus()) {
                                        if (getIntent().getIntExtra("tradeId", 0) > 0) {
                                            CourseConfirmOrderActivity.start(RealActivity.this, String.valueOf(getIntent().getIntExtra("tradeId", 0))
                                                    , getIntent().getIntExtra("type", 0), getIntent().getBooleanExtra("isMail",false),1000);
                                        }
                                        ActivityManagerUtil.getInstance().finishTopActivity();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real);
        ButterKnife.bind(this);
        // Recomputed on every creation from the current intent; a missing tradeId reads as 0 and
        // gives false.
        fromPurchase = getIntent().getIntExtra("tradeId", 0) > 0;

        StatusBarUtils.setFullScreenStatusBar(RealActivity.this);

        // All four reads use the same flag with default false, so a user never verified sees the
        // form and the "not yet verified" texts, and a verified user sees only the summary.
        mLinearLayout.setVisibility(AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false) ? View.GONE : View.VISIBLE);
        mConstraintLayout.setVisibility(AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false) ? View.VISIBLE : View.GONE);
        mTvRealText.setText(AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false) ? "您已完成实名认证" : "您尚未完成实名认证");
        mTvRealText1.setText(AnyPref.getPrefs(sampleclean).getBoolean(mIsReal, false) ? "可以开始示例学堂的课程学习啦～" : "请尽快完成，以免耽误您的学习进度");

        // Prefills the phone from the separate sample preferences; because ButterKnife.bind has
        // already run, this setText fires the phone watcher and the button state is recomputed.
        mEtPhone.setText(AnyPref.getPrefs(sample).getString(mUserAccount, ""));
        mTitleView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MQLogin.openCustomerService(RealActivity.this);
            }
        });
        GlideUtils.loadRoundedUrl(AnyPref.getPrefs(sampleclean).getString(mUserIcon, ""), mIvUserIcon, 100);
        mTvUserName.setText(AnyPref.getPrefs(sampleclean).getString(mReallyName, ""));

        // Masks the stored ID when it has 18 or more characters: the first two and everything from
        // index 16 stay visible, so an 18-character ID shows 2 characters, 14 asterisks and its
        // last 2. Shorter values are shown as they are, and an empty value leaves the view
        // unchanged.
        String mIdentifications = AnyPref.getPrefs(sampleclean).getString(mIdentification, "");
        if (mIdentifications != null && !TextUtils.isEmpty(mIdentifications)) {
            if (mIdentifications.length() < 18) {
                mTvUserIdentification.setText(mIdentifications);
            } else {
                mTvUserIdentification.setText(mIdentifications.substring(0, 2) + "**************" + mIdentifications.substring(16));
            }
        }

        // A valid ID is always drawn dark; an invalid one stays dark while being edited and turns
        // red once focus leaves, so errors show only after the user moves on.
        mEtId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PhoneUtil.isValidIdCard(mEtId.getText().toString())) {
                    mEtId.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    mEtId.setTextColor(getResources().getColor(hasFocus ? R.color.color333333 : R.color.colorFF3C1A));
                }
            }
        });
        // Same colouring rule as the ID field, using the phone check instead.
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PhoneUtil.isValidPhone(mEtPhone.getText().toString())) {
                    mEtPhone.setTextColor(getResources().getColor(R.color.color333333));
                } else {
                    mEtPhone.setTextColor(getResources().getColor(hasFocus ? R.color.color333333 : R.color.colorFF3C1A));
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page's name and level as the previous page each time the screen pauses.
        BuriedPointUtil.savePreviousPage("实名认证", "", "三级页");
    }

    /**
     * Like start, but the caller receives onActivityResult with requestCode; no tradeId is set, so
     * success ends with finishTopActivity alone.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RealActivity.class), requestCode);
    }
    /**
     * isExchangeCode is only forwarded to RealStateDialog.setData after a submission.
     */
    public static void startForExchangeCode(Activity activity,boolean isExchangeCode) {
        Intent intent = new Intent(activity, RealActivity.class);
        intent.putExtra("isExchangeCode", isExchangeCode);
        activity.startActivity(intent);
    }

    /**
     * The only launcher that sets tradeId, type and isMail; onCreate and the dialog listener read
     * these back to decide whether to open order confirmation.
     */
    public static void startForTradeResult(Activity activity, int tradeId, int type,boolean isMail, int requestCode) {
        Intent intent = new Intent(activity, RealActivity.class);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("type", type);
        intent.putExtra("isMail", isMail);
        activity.startActivityForResult(intent, requestCode);
    }

}
