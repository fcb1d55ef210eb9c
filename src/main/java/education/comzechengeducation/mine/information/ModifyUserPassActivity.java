/*
 * Lets the user change their password, or set one for the first time when the mIsInitPassWord
 * preference is true, by checking three password inputs as they are typed and sending the old and
 * confirmed values to ApiRequest.updatePassword. Each text-change handler updates one validity
 * flag and then calls updateSubmitState, which records readiness in the submit button's alpha.
 * onclick reads that alpha back as its gate, so the flags and the alpha must stay in step.
 * onCreate binds the views before touching any of them, and on success the preference flag is
 * cleared and the top activity is finished.
 */
package education.comzechengeducation.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.api.volley.ApiRequestListener;
import education.comzechengeducation.bean.AnyPrefConfig;
import education.comzechengeducation.bean.GetTokenBean;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.PwdCheckUtil;
import education.comzechengeducation.util.ToastUtil;

import net.nashlegend.anypref.AnyPref;

public class ModifyUserPassActivity extends BaseActivity {

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_user_all_pass)
    EditText mEtUserAllPass;
    @BindView(R.id.et_user_new_pass)
    EditText mEtUserNewPass;
    @BindView(R.id.et_user_again_pass)
    EditText mEtUserAgainPass;
    @BindView(R.id.tv_new_pass_munber)
    TextView mTvNewPassMunber;
    @BindView(R.id.tv_pass_check)
    TextView mTvPassCheck;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.ll_old_pass)
    LinearLayout LlAldPass;
    @BindView(R.id.tv_pass1)
    TextView mTvPass1;
    @BindView(R.id.tv_pass2)
    TextView mTvPass2;
    /**
     * Validity of the old, new and confirm inputs; all three must be true before submission is
     * allowed, and allPassValid may be preset in onCreate.
     */
    private boolean allPassValid = false;
    private boolean newPassValid = false;
    private boolean againPassValid = false;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyUserPassActivity.class));
    }

    @OnTextChanged(R.id.et_user_all_pass)
    public void OnTextUserAllPassChanged(CharSequence s) {
        // Only length is checked for the old password: 6 characters passes, 5 fails.
        if (s.length() >= 6) {
            this.allPassValid = true;
        } else {
            this.allPassValid = false;
        }
        updateSubmitState();
    }

    @OnTextChanged(R.id.et_user_new_pass)
    public void OnTextUserNewPassChanged(CharSequence s) {
        // The new password needs at least 6 characters and must also pass
        // PwdCheckUtil.isDigitAndLetter; a 5-character value fails whatever its content.
        if (s.length() >= 6 && PwdCheckUtil.isDigitAndLetter(mEtUserNewPass.getText().toString())) {
            this.newPassValid = true;
        } else {
            this.newPassValid = false;
        }
        // The hint labels are toggled separately from the flag, so each shows the state of its own
        // rule; the length label becomes selected once the length reaches 6.
        mTvNewPassMunber.setSelected(!(s.length() < 6));
        mTvPassCheck.setSelected(!(!PwdCheckUtil.isDigitAndLetter(mEtUserNewPass.getText().toString())));
        updateSubmitState();
    }

    @OnTextChanged(R.id.et_user_again_pass)
    public void OnTextUserAgainPassChanged(CharSequence s) {
        // The confirm input is only length-checked here; matching it against the new password is
        // left to onclick.
        if (s.length() >= 6) {
            this.againPassValid = true;
        } else {
            this.againPassValid = false;
        }
        updateSubmitState();
    }

    public void updateSubmitState() {
        // Alpha 1 means ready and 0.4 means not ready; onclick compares against exactly 1, so
        // these values must change together with that check.
        boolean submitReady =
                allPassValid && newPassValid && againPassValid;
        if (submitReady) {
            mBtnSubmit.setAlpha(1);
        } else {
            mBtnSubmit.setAlpha(0.4f);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_pass);
        ButterKnife.bind(this);

        // The same preference drives every label here; when it is true, the old-password row
        // LlAldPass and mView are hidden and the labels switch to the first-time wording.
        mTextView.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? "设置新密码" : "修改密码");
        mTvPass1.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? "您的密码" : "新密码");
        mTvPass2.setText(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? "确认密码" : "确认新密码");
        mView.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? View.GONE : View.VISIBLE);
        LlAldPass.setVisibility(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? View.GONE : View.VISIBLE);
        // An initial password needs no old password, so that input counts as valid
        allPassValid = AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page as the previous page through BuriedPointUtil each time the activity
        // leaves the foreground.
        BuriedPointUtil.savePreviousPage("修改密码页", "", "三级页");
    }

    @OnClick(R.id.btn_submit)
    public void onclick(View view) {
        // The button stays clickable while dimmed, so this alpha check is what blocks submission
        // until all three flags are true.
        if (mBtnSubmit.getAlpha() != 1)
            return;
        // Checks run in order: a mismatch is reported first, then PhoneUtil.isPasswordFormat on
        // the confirm text, whose failure shows that field's hint as the message.
        if (!mEtUserNewPass.getText().toString().equals(mEtUserAgainPass.getText().toString())) {
            ToastUtil.showToast("两次新密码输入不一致，请重新输入");
            return;
        }
        if (!PhoneUtil.isPasswordFormat(mEtUserAgainPass.getText().toString())) {
            ToastUtil.showToast(mEtUserAgainPass.getHint().toString());
            return;
        }
        // The confirm text is sent as the new password; it equals the new-password input because
        // of the check above. Only onSuccess is overridden, so failures keep ApiRequestListener's
        // own handling.
        showLoading("正在提交...");
        ApiRequest.updatePassword(
                mEtUserAllPass.getText().toString(),
                mEtUserAgainPass.getText().toString(), new ApiRequestListener<GetTokenBean>() {
                    @Override
                    public void onSuccess(@NonNull GetTokenBean result) {
                        super.onSuccess(result);
                        // The toast wording is chosen before the flag is cleared on the next line,
                        // so a first-time set still reports as a set; after clearing, the next
                        // visit shows the change-password form.
                        ToastUtil.showToast(AnyPref.getPrefs(AnyPrefConfig.sampleclean).getBoolean(AnyPrefConfig.mIsInitPassWord, false) ? "密码设置成功" : "修改成功");
                        AnyPref.getPrefs(AnyPrefConfig.sampleclean).putBoolean(AnyPrefConfig.mIsInitPassWord, false).apply();
                        ActivityManagerUtil.getInstance().finishTopActivity();
                    }
                });
    }
}
