/*
 * Shows a bottom sheet with the result of an identity check taken from a UserIdentificationData.
 * Its status picks the icon, heading, message and submit label. The submit text view is the only
 * clickable element, and tapping it forwards to the listener without dismissing the dialog, so the
 * caller decides whether to close it. setData relies on the views bound in onCreateView.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.mine.UserIdentificationData;

public class RealStateDialog extends BottomBaseDialog<RealStateDialog> {
    @BindView(R.id.tv_pushmessage)
    TextView mTvPushmessage;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_label_status)
    ImageView mIvLabelStatus;

    private setOnItemViewClickListener listener;

    public RealStateDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_real_state, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    @OnClick({R.id.tv_submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (listener != null)
                    listener.onItemViewClick();
                break;
        }
    }

    public interface setOnItemViewClickListener {
        void onItemViewClick();
    }

    public void setOnItemViewClickListener(setOnItemViewClickListener listener) {
        this.listener = listener;
    }

    public void setData(UserIdentificationData data, boolean hasBiz, boolean hasExchangeCode) {
        mIvLabelStatus.setImageResource(data.isStatus() ? R.mipmap.real_success : R.mipmap.real_fail);
        mTvStatus.setText(data.isStatus() ? "实名认证成功" : "实名认证失败");
        // When the check fails, the message carried by data is shown as it is.
        mTvPushmessage.setText(data.isStatus() ? "您的个人信息已通过系统审核" : data.getMessage());
        // A passed check with hasBiz gives the course text. Passed without hasBiz but with
        // hasExchangeCode gives the exchange-code text. Passed with neither flag gives the
        // personal-centre text. Any failed check gives the retry text, whatever the flags are.
        mTvSubmit.setText(data.isStatus() ? hasBiz ? "继续报名课程" :
                hasExchangeCode ? "继续激活兑换码" : "返回个人中心" : "重新认证");
    }
}
