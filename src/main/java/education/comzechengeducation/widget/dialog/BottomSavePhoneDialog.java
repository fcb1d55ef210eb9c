/*
 * Bottom dialog that lets the user pick one of three output modes, keeps the submit button's text
 * and enabled state in step with that mode, and reports the choice through a callback.
 * onCreateView inflates and binds the layout and preselects the first row. onClickListener
 * switches modes by toggling the selected flag on the three rows; those flags are the only record
 * of the mode, and the submit branch turns them into a numeric type. While the mail field is
 * visible, each edit re-runs isEmail to gate the submit button.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 底部弹出保存方式选择对话框
 */
public class BottomSavePhoneDialog extends BottomBaseDialog<BottomSavePhoneDialog> {
    @BindView(R.id.ll_save_phone)
    LinearLayout mLlSavePhone;
    @BindView(R.id.ll_copy_url)
    LinearLayout mLlCopyUrl;
    @BindView(R.id.ll_send_mail)
    LinearLayout mLlSendMail;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_copy_tip)
    TextView mTvCopyTip;
    @BindView(R.id.tv_mail_tip)
    TextView mTvMailTip;
    @BindView(R.id.et_mail)
    EditText mEtMail;


    /**
     * Set through OnSetSaveClickListener and may stay null, in which case submit only dismisses.
     */
    private OnSetSaveClickListener listener; // 接口回调

    public BottomSavePhoneDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_save_phone, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);//设置点击屏幕消失
        // Binding must come before setSelected below, because the bound fields are null until
        // then.
        ButterKnife.bind(this, view);
        // The dialog starts in save mode, so a submit with no row tapped reports type 0.
        mLlSavePhone.setSelected(true);
        return view;
    }

    @Override
    public void setUiBeforShow() {


    }


    /**
     * iv_close has no field in this class, so it is reached only by its id here.
     */
    @OnClick({R.id.ll_save_phone, R.id.ll_send_mail, R.id.ll_copy_url, R.id.btn_submit,R.id.iv_close})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_save_phone:
                mLlSavePhone.setSelected(true);
                mLlCopyUrl.setSelected(false);
                mLlSendMail.setSelected(false);
                mBtnSubmit.setText("保存至手机相册");
                mBtnSubmit.setEnabled(true);
                mTvCopyTip.setVisibility(View.GONE);
                mTvMailTip.setVisibility(View.GONE);
                mEtMail.setVisibility(View.GONE);
                break;
            case R.id.ll_copy_url:
                mLlSavePhone.setSelected(false);
                mLlCopyUrl.setSelected(true);
                mLlSendMail.setSelected(false);
                mBtnSubmit.setText("复制链接");
                mBtnSubmit.setEnabled(true);
                mTvCopyTip.setVisibility(View.VISIBLE);
                mTvMailTip.setVisibility(View.GONE);
                mEtMail.setVisibility(View.GONE);
                break;
            case R.id.ll_send_mail:
                mLlSavePhone.setSelected(false);
                mLlCopyUrl.setSelected(false);
                mLlSendMail.setSelected(true);
                mBtnSubmit.setText("发送至指定邮箱");
                // Re-checks whatever address is already typed, so returning to this mode with a
                // valid address keeps the button usable, while text like "a@b" leaves it disabled.
                mBtnSubmit.setEnabled(isEmail(mEtMail.getText().toString()));
                mTvCopyTip.setVisibility(View.GONE);
                mTvMailTip.setVisibility(View.VISIBLE);
                mEtMail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                // The dialog is dismissed before the callback, but the mail text is still read
                // from the field afterwards.
                dismiss();
                if (listener != null) {
                    // The mode code comes from the selected flags, with mail checked first: 0
                    // save, 1 copy link, 2 mail. The address text is passed in every mode, even
                    // when the field is hidden.
                    int type = 0;
                    if (mLlSendMail.isSelected()){
                        type=2;
                    }else {
                        if (mLlCopyUrl.isSelected()){
                            type=1;
                        }
                    }
                    listener.onSaveClick(type,mEtMail.getText().toString());
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @OnTextChanged(R.id.et_mail)
    public void OnTextSearchChanged(CharSequence s) {
        // Only mail mode lets the address gate the button; in the other modes the field is hidden
        // and edits must not disable submit.
        if (mEtMail.getVisibility() == View.VISIBLE) {
            mBtnSubmit.setEnabled(isEmail(mEtMail.getText().toString()));
        }

    }

    /**
     * 验证邮箱
     */
    public static boolean isEmail(String email) {
        // Null and empty input are rejected before any matching.
        if (null == email || "".equals(email)) return false;
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//复杂匹配
        Matcher m = p.matcher(email);
        return m.matches();
    }


    public void OnSetSaveClickListener(OnSetSaveClickListener onSetSaveClickListener) {
        this.listener = onSetSaveClickListener;
    }

    public interface OnSetSaveClickListener {
        /**
         * type is 0, 1 or 2 as set in the submit branch; mail is the raw field text.
         */
        void onSaveClick(int type, String mail);
    }

}
