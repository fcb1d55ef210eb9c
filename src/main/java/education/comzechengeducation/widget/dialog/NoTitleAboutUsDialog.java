/*
 * Bottom-anchored dialog that inflates dialog_about_us, dims what lies behind it and routes user
 * actions outward. The close button dismisses it, and the copy button puts part of the shown text
 * on the clipboard and shows a toast. Confirm and a long press on the picture are handed to an
 * OnButtonClickListener that the caller sets. The view fields are only bound inside onCreateView,
 * so every handler depends on that having run.
 */
package education.comzechengeducation.widget.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.ToastUtil;

public class NoTitleAboutUsDialog extends BottomBaseDialog<NoTitleAboutUsDialog>{
    @BindView(R.id.iv_share_pic)
    ImageView mIvSharePic;
    @BindView(R.id.tv_wechat_number)
    TextView mTvWechatNumber;
    public NoTitleAboutUsDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_about_us, null);
        ButterKnife.bind(this, inflate);
        // A dim amount of 0.8 darkens the content behind the dialog by 80 percent.
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnLongClick(R.id.iv_share_pic)
    public boolean onLongClickListener() {
        // The cast assumes the picture holds a BitmapDrawable, and its bitmap is passed to
        // onSaveClick as is.
        BitmapDrawable bd = (BitmapDrawable) mIvSharePic.getDrawable();
        if (listener != null) {
            listener.onSaveClick(bd.getBitmap());
        }
        // Returning true consumes the long press whether or not a listener is set.
        return true;
    }



    @OnClick({R.id.iv_close,R.id.text_submit,R.id.tv_copy})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_copy:
                // copy the part of the shown text after the full-width colon
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Example: the text "ID：abc" splits into ["ID", "abc"], and "abc" is copied. If
                // the text holds a second colon, whatever follows it is left out.
                cm.setText(mTvWechatNumber.getText().toString().split("：")[1]);
                ToastUtil.showToast("已拷贝到剪切板");
                break;
            case R.id.text_submit:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }


    public interface OnButtonClickListener {
        void onConfirmClick();
        void onSaveClick(Bitmap bitmap);
    }

    /**
     * This stays null until setOnButtonClickListener is called, and both callbacks check it before
     * use.
     */
    public NoTitleAboutUsDialog.OnButtonClickListener listener;

    public void setOnButtonClickListener(NoTitleAboutUsDialog.OnButtonClickListener listener) {
        this.listener = listener;
    }
}
