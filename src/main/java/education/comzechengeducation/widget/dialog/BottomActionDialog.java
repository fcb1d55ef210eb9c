/*
 * Shows a dialog anchored to the bottom of the screen with two action rows and a cancel row.
 * onCreateView inflates the layout, dims what lies behind it and binds the rows. setData and
 * setColor write to those bound TextViews, so they only work once onCreateView has run. Every tap
 * on a row comes back through onClickListener and is passed on to the registered
 * OnActionClickListener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import education.comzechengeducation.R;

/**
 * 选择弹窗
 */

public class BottomActionDialog extends com.flyco.dialog.widget.base.BottomBaseDialog<BottomActionDialog> {
    private OnActionClickListener listener;
    @BindView(R.id.tv_action_1)
    TextView mTvAction1;
    @BindView(R.id.tv_action_2)
    TextView mTvAction2;

    public BottomActionDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_action, null);
        // An amount of 0.8 darkens the screen behind the dialog to most of full black.
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding has to happen before the view is returned, because the setters and the click
        // handler rely on the fields it fills.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Both arguments are colour resource ids resolved through the app resources, not ARGB values.
     */
    public void setColor(int color1, int color2) {
        mTvAction1.setTextColor(getContext().getResources().getColor(color1));
        mTvAction2.setTextColor(getContext().getResources().getColor(color2));
    }

    @OnClick({R.id.tv_action_1, R.id.tv_action_2, R.id.tv_cancel})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_action_1:
                // With no listener registered, the two action rows do nothing, not even dismiss.
                // Cancel dismisses in every case.
                if (listener != null) {
                    dismiss();
                    listener.onAction1Click();
                }
                break;
            case R.id.tv_action_2:
                if (listener != null) {
                    dismiss();
                    listener.onAction2Click();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
        }
    }

    public void setData(String text1, String text2) {
        mTvAction1.setText(text1);
        mTvAction2.setText(text2);
        // A null or empty second text hides that row. GONE means the row takes no space. Nothing
        // here makes the row visible again.
        if (TextUtils.isEmpty(text2)) {
            mTvAction2.setVisibility(View.GONE);
        }
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public interface OnActionClickListener {
        void onAction1Click();

        void onAction2Click();

        /**
         * The empty default lets implementers supply only the two action callbacks.
         */
        default void onCancelClick() {
        }
    }
}
