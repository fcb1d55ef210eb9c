/*
 * Bottom sheet that collects a name and a phone number and hands them to a listener on submit.
 * Each edit of either field runs setSubmit, which sets the submit text's alpha to 1 only when the
 * name is non-empty and PhoneUtil.isMobileNumber accepts the number. The submit click acts only at
 * that alpha. The phone field is capped at 11 characters and shows a toast when a full
 * 11-character number is rejected. The back key and outside touches do not close the dialog; only
 * the close icon or an accepted submit does.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.PhoneUtil;
import education.comzechengeducation.util.ToastUtil;

public class BottomOfflineDialog extends BottomBaseDialog<BottomOfflineDialog> {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_tel)
    EditText mEtTel;

    private OnOfflineClickListener listener;

    /**
     * Alpha serves as the enabled flag. For example, an empty name gives 0.4 whatever the number
     * is.
     */
    private void setSubmit() {
        if (TextUtils.isEmpty(mEtName.getText().toString()) || !PhoneUtil.isMobileNumber(mEtTel.getText().toString())) {
            mTvSubmit.setAlpha(0.4f);
        } else {
            mTvSubmit.setAlpha(1f);
        }
    }

    @OnTextChanged(R.id.et_name)
    public void OnTextNameChanged(CharSequence q) {
        setSubmit();
    }

    @OnTextChanged(R.id.et_tel)
    public void OnTextTelChanged(CharSequence q) {
        if (q.length() > 11) {
            // Cuts the text to its first 11 characters and moves the caret to the end. setText
            // re-enters this handler with the 11-character text, so the checks below run
            // there, once.
            mEtTel.setText(mEtTel.getText().toString().substring(0, 11));
            mEtTel.setSelection(mEtTel.getText().toString().length());
            return;
        }
        // The format toast fires only at exactly 11 characters, so incomplete numbers are not
        // reported while typing.
        if (mEtTel.getText().toString().length() == 11) {
            if (!PhoneUtil.isMobileNumber(mEtTel.getText().toString()))
                ToastUtil.showToast("手机号码格式错误");

        }
        setSubmit();
    }

    public BottomOfflineDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View v = View.inflate(mContext, R.layout.dialog_bottom_offline, null);
        getWindow().setDimAmount(0.8f);
        // Binding comes before the click listeners are set, because mTvSubmit and mIvClose are
        // null until then.
        ButterKnife.bind(this, v);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mInnerAnimDuration = 10;
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog before handing the current name and number text to the
                // listener.
                if (mTvSubmit.getAlpha() != 1f) return;
                dismiss();
                listener.onOfflineClick(mEtName.getText().toString(), mEtTel.getText().toString());
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Must run only after onCreateView has bound the views. Each setText fires the text watchers,
     * and the tel watcher trims a longer value to 11 characters. setSubmit then runs once more for
     * the final texts.
     */
    public void setData(String name, String tel, String sure) {
        mEtName.setText(name);
        mEtTel.setText(tel);
        mTvSubmit.setText(sure);
        setSubmit();
    }

    public void setOnOfflineClickListener(OnOfflineClickListener listener) {
        this.listener = listener;
    }

    public interface OnOfflineClickListener {
        void onOfflineClick(String name, String tel);
    }
}
