/*
 * Edits the user's nickname and returns it to the caller as a result. The caller starts it with
 * request code 1000. Typing toggles the clear icon and the submit button, and an emoji filter
 * limits input. Submitting returns the text in the "name" extra with RESULT_OK.
 */
package education.comzechengeducation.mine.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.util.ActivityManagerUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.EmojiExcludeFilter;
import education.comzechengeducation.util.ToastUtil;

public class ModifyUserNameActivity extends BaseActivity {
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @OnTextChanged(value = R.id.et_user_name,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void OnTextUserNameChanged(CharSequence seq) {
        // The submit button is disabled whenever the text becomes empty, which blocks sending an
        // empty nickname from this screen.
        if (seq.length() > 0) {
            mIvClose.setVisibility(View.VISIBLE);
            mBtnSubmit.setEnabled(true);
        } else {
            mIvClose.setVisibility(View.GONE);
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_name);
        ButterKnife.bind(this);
        // This filter replaces the field's filter list, so any filters declared in the layout no
        // longer apply.
        mEtUserName.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
    }

    @OnClick({R.id.iv_close, R.id.btn_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                mEtUserName.setText("");
                break;
            case R.id.btn_submit:
                // The limit counts UTF-16 chars: 12 chars pass, 13 show the toast and keep the
                // screen open.
                if (mEtUserName.getText().toString().length() > 12) {
                    ToastUtil.showToast("用户昵称超过12个字符");
                    return;
                }
                // The extra key "name" must match what InformationActivity.onActivityResult reads
                // for request 1000.
                Intent intent = new Intent(this, InformationActivity.class);
                intent.putExtra("name", mEtUserName.getText().toString());
                setResult(RESULT_OK, intent);
                // The screen is closed through ActivityManagerUtil after setResult, so the result
                // is already in place when the caller regains focus.
                ActivityManagerUtil.getInstance().finishTopActivity();
                break;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyUserNameActivity.class);
        // Request code 1000 is the value InformationActivity checks to apply the returned
        // nickname.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        BuriedPointUtil.savePreviousPage("编辑用户昵称", "", "三级页");
    }
}
