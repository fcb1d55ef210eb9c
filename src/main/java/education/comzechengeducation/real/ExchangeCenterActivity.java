/*
 * Collects a name and an exchange code and sends the code to ApiRequest.exchangeCode with a
 * SubmitCallback for this activity. Two text-change handlers track whether each field is non-empty
 * and enable the submit button only when both are. The click handler checks both fields again
 * before it sends the code.
 */
package education.comzechengeducation.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import education.comzechengeducation.BaseActivity;
import education.comzechengeducation.R;
import education.comzechengeducation.api.ApiRequest;
import education.comzechengeducation.util.ToastUtil;

public class ExchangeCenterActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_user_number)
    EditText mEtUserNumber;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Both flags start false, and updateSubmitState is called only from text changes. Until the
     * first edit, the button keeps whatever state the layout gives it.
     */
    private boolean nameFilled = false;
    private boolean numberFilled = false;

    public static void start(Activity parent) {
        Intent intent = new Intent(parent, ExchangeCenterActivity.class);
        parent.startActivity(intent);
    }

    @OnTextChanged(R.id.et_user_name)
    public void OnTextUserNameChanged(CharSequence text) {
        // Any non-empty text counts, including spaces only. For example, typing a single space
        // sets nameFilled to true.
        if (text.length() > 0) {
            nameFilled = true;
        } else {
            nameFilled = false;
        }
        updateSubmitState();
    }

    @OnTextChanged(R.id.et_user_number)
    public void OnTextUserNumberChanged(CharSequence text) {
        if (text.length() > 0) {
            numberFilled = true;
        } else {
            numberFilled = false;
        }
        updateSubmitState();

    }

    /**
     * Runs again on every change in either field. With a name of "a" and an empty number the
     * button stays disabled; once the number gets a character, both flags are true and the button
     * enables.
     */
    public void updateSubmitState() {
        if (nameFilled && numberFilled) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchang_center);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_submit)
    public void onclick() {
        // The number is checked before the name, so with both fields empty only the number's hint
        // is shown. The field's hint text serves as the error message.
        if (TextUtils.isEmpty(mEtUserNumber.getText().toString())) {
            ToastUtil.showToast(mEtUserNumber.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mEtUserName.getText().toString())) {
            ToastUtil.showToast(mEtUserName.getHint().toString());
            return;
        }
        // The number is the exchange code; the name only has to be filled in.
        ApiRequest.exchangeCode(mEtUserNumber.getText().toString(), new SubmitCallback(this));

    }
}
