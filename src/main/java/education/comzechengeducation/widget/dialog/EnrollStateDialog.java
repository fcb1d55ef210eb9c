/*
 * Success or service dialog whose title, message, QR code, number label and button text all follow
 * an integer type and an optional ServiceData. setData and setText store their values and call
 * refresh. refresh does nothing until onCreateView has bound the views and set isBind;
 * setUiBeforShow then applies whatever was stored. The message shown is chosen in this order: text
 * from setText, then the data's push message, then a default for the type. The save button hands
 * the QR code URL to the listener, and the submit button dismisses the dialog before its callback.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.ServiceData;
import education.comzechengeducation.util.GlideUtils;

/**
 * 报名/开通成功弹窗，附带课程服务（QQ群、班主任微信、公众号）的二维码
 * type: 0 报名成功; 1 QQ群; 2 微信; 3 公众号; 4/5/6 报名成功并附带1/2/3的服务;
 * 7 续费成功; 8 开通成功; 9 解锁成功。type 6 without data is a plain "开通成功".
 */
public class EnrollStateDialog extends BottomBaseDialog<EnrollStateDialog> {
    @BindView(R.id.tv_pushmessage)
    TextView mTvPushmessage;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_save_code)
    TextView mTvSaveCode;
    @BindView(R.id.iv_label_status)
    ImageView mIvLabelStatus;

    private setOnSaveCodeClickListener listener;
    private ServiceData mData;
    private int mType;
    private String mText;
    /**
     * Set only after ButterKnife.bind, so refresh never touches the bound views while they are
     * still null.
     */
    private boolean isBind;

    public EnrollStateDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_enroll_state, null);
        ButterKnife.bind(this, inflate);
        isBind = true;
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        refresh();
    }

    @OnClick({R.id.tv_submit, R.id.tv_save_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                dismiss();
                if (listener != null)
                    listener.onStartStartClick();
                break;
            case R.id.tv_save_code:
                // The button is visible only when a QR code exists, and the null check on mData
                // also covers a click before any data is set.
                if (listener != null && mData != null)
                    listener.onSaveCodeItemClick(mData.getQrCode());
                break;
        }
    }

    /**
     * Can be called before or after show(); the views are filled once they exist.
     */
    public void setData(ServiceData data, int type) {
        mData = data;
        mType = type;
        // Clears earlier custom text, so setText must be called after setData for it to stay.
        mText = null;
        refresh();
    }

    /**
     * Replaces the message under the title.
     */
    public void setText(String text) {
        mText = text;
        refresh();
    }

    private void refresh() {
        if (!isBind)
            return;
        // Types 1 to 3 only show a service, every other type is a success notice.
        boolean service = mType >= 1 && mType <= 3;
        boolean hasCode = mData != null && !TextUtils.isEmpty(mData.getQrCode());
        mIvLabelStatus.setVisibility(service ? View.GONE : View.VISIBLE);
        mIvLabelStatus.setImageResource(R.mipmap.real_success);
        mTvStatus.setText(getTitle(mType, mData != null));
        // A nonempty push message from the server overrides the type's default text.
        String message = mData != null && !TextUtils.isEmpty(mData.getPushMessage()) ? mData.getPushMessage() : getMessage(mType);
        mTvPushmessage.setText(TextUtils.isEmpty(mText) ? message : mText);
        // The code image and its save button are shown or hidden together, and both need a
        // nonempty QR code URL.
        mIvCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        mTvSaveCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        if (hasCode)
            GlideUtils.loadUrl(mData.getQrCode(), mIvCode);
        boolean hasNumber = mData != null && !TextUtils.isEmpty(mData.getNumber());
        mTvNumber.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
        // The number row appears only when the data has a nonempty number, with a label chosen by
        // getNumberLabel.
        if (hasNumber)
            mTvNumber.setText(getNumberLabel(mType) + mData.getNumber());
        mTvSubmit.setText(service ? "我知道了" : "开始学习");
    }

    private static String getTitle(int type, boolean hasData) {
        switch (type) {
            case 1:
                return "加入QQ学习群";
            case 2:
                return "添加班主任微信";
            case 3:
                return "关注官方公众号";
            case 6:
                // Type 6 depends on whether data was given. With data it reads as an enrollment,
                // without data as a plain activation.
                return hasData ? "报名成功" : "开通成功";
            case 7:
                return "续费成功";
            case 8:
                return "开通成功";
            case 9:
                return "解锁成功";
            default:
                return "报名成功";
        }
    }

    private static String getMessage(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
                return "保存二维码，获取更多学习服务";
            case 7:
                return "会员有效期已延长，继续加油";
            case 6:
            case 8:
            case 9:
                return "权益已生效，快去学习吧";
            default:
                return "快去开始学习吧";
        }
    }

    private static String getNumberLabel(int type) {
        // Maps combined types back to their service. For example, 5 becomes 2 and gives "微信号：",
        // while 2 stays 2. Any result other than 1 or 2, such as 0 or 4 from types 0 and 7, gives
        // "公众号：".
        int service = type > 3 ? type - 3 : type;
        return service == 1 ? "QQ群号：" : service == 2 ? "微信号：" : "公众号：";
    }

    public void setOnSaveCodeClickListener(setOnSaveCodeClickListener listener) {
        this.listener = listener;
    }

    public interface setOnSaveCodeClickListener {
        void onSaveCodeItemClick(String code);

        void onStartStartClick();
    }
}
