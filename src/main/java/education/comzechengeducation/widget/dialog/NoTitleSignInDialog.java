/*
 * Shows a centred sign-in result dialog with two point counts. Either button closes it, and only
 * the submit button is reported to a registered listener. onCreateView inflates the layout and
 * binds the text views, so setData works only after that view exists. Taps on close and submit
 * both reach onclick through the binding class.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

public class NoTitleSignInDialog extends BaseDialog<NoTitleSignInDialog> {
    @BindView(R.id.tv_today_points)
    TextView mTvTodayPoints;
    @BindView(R.id.tv_tomorrow_points)
    TextView mTvTomorrowPoints;

    public OnButtonClickListener listener;


    public NoTitleSignInDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // The layout is inflated without a parent, and the returned view is what the base dialog
        // shows.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_in, null);
        ButterKnife.bind(this, inflate);
        // Darkens the content behind the dialog by 80 percent.
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    @OnClick({R.id.iv_close, R.id.btn_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // The dialog is dismissed before the listener is notified, so the listener runs
                // with the dialog already closing. With a null listener the tap only closes the
                // dialog.
                dismiss();
                if (listener != null)
                    listener.onConfirmClick();
                break;
        }
    }

    /**
     * For example, setData(5, 10) puts 5 into the first sentence and 10 into the second. Both text
     * views stay null until onCreateView has bound them.
     */
    public void setData(int today, int tomorrow) {
        mTvTodayPoints.setText("恭喜您获得" + today + "积分");
        mTvTomorrowPoints.setText("明天继续签到，可获得" + tomorrow + "积分");
    }

    public interface OnButtonClickListener {
        void onConfirmClick();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
