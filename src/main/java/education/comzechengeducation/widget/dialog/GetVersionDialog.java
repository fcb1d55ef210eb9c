/*
 * A version prompt showing a version number, a scrollable release text and cancel and confirm
 * buttons. Views are bound in onCreateView. setData fills them and, once layout has run, caps the
 * text area at 132dp. Each button closes the dialog first and then notifies the optional listener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.DeviceUtil;

public class GetVersionDialog extends BaseDialog<GetVersionDialog> {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_version_number)
    TextView mTvVersionNumber;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    public OnButtonClickListener listener;

    public GetVersionDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_get_version, null);
        ButterKnife.bind(this, inflate_view);
        // Dims the screen behind at 0.8, darker than the note dialog's 0.5.
        getWindow().setDimAmount(0.8f);
        return inflate_view;

    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Dismissing first means the listener runs while the dialog is already closing.
                dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
            case R.id.btn_ok:
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
        }
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * 添加监听
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }


    public interface OnButtonClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

    /**
     * When hideCancel is true, the cancel button is hidden. When hideCancel is false, a button
     * hidden earlier stays hidden.
     */
    public void setData(boolean hideCancel, String versionNumber, String content) {
        mTvContent.setText(content);
        // Example: versionNumber "2.1" shows as "V 2.1".
        mTvVersionNumber.setText("V " + versionNumber);
        // Only hides the button; passing false does not make it visible again.
        if (hideCancel) mBtnCancel.setVisibility(View.GONE);
        // Posting defers the check until after layout, so getHeight reflects the new text instead
        // of 0 or the previous text's height.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                //当TextView的高度大于132dp时,将ScrollView的高度固定为132dp
                if (mTvContent.getHeight() >DeviceUtil.dpToPxRoundedApp(132.0f)) {
                    // Example: with density 3, 132dp is 396 px, so text 500 px tall gets a 396 px
                    // scroll area and text 300 px tall takes the wrap branch. The cast assumes the
                    // ScrollView's parent is a LinearLayout.
                    LinearLayout.LayoutParams rLayoutParams =(LinearLayout.LayoutParams)  mScrollView.getLayoutParams();
                    rLayoutParams.height = DeviceUtil.dpToPxRoundedApp(132.0f);
                    mScrollView.setLayoutParams(rLayoutParams);

                }else {
                    LinearLayout.LayoutParams rLayoutParams =(LinearLayout.LayoutParams)  mScrollView.getLayoutParams();
                    // Resetting to WRAP_CONTENT lets a reused dialog shrink back when it gets
                    // shorter text.
                    rLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    mScrollView.setLayoutParams(rLayoutParams);
                }
            }
        });
    }

    /**
     * Both arguments are colour resource ids, resolved through the dialog's context.
     */
    public void SetBtnColor(int cancelColor, int okColor) {
        mBtnCancel.setTextColor(mContext.getResources().getColor(cancelColor));
        mBtnOk.setTextColor(mContext.getResources().getColor(okColor));
    }

    public void setSontentText( ) {
        // Makes the release text bold sans-serif.
        mTvContent.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }
}
