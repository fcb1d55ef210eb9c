/*
 * Bottom share dialog with a close control and four share targets. Each target first checks
 * whether the matching app package is installed. If it is, the dialog is dismissed and the
 * listener receives the matching SHARE_MEDIA constant; if not, a toast is shown and the dialog
 * stays open. No sharing happens here; the callback set through OnShareClickListener does that.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import education.comzechengeducation.R;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.ToastUtil;

/**
 * 底部弹出分享窗口
 */
public class BottomShareDialog extends BottomBaseDialog<BottomShareDialog> {
    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.ll_share_wechat)
    LinearLayout mLlShareWechat;
    @BindView(R.id.ll_share_wechat_friend)
    LinearLayout mLlShareWechatFriend;
    @BindView(R.id.ll_share_qq)
    LinearLayout mLlShareQQ;
    @BindView(R.id.ll_share_qq_friend)
    LinearLayout mLlShareQQFriend;

    /**
     * Null until OnShareClickListener is called; with no listener, a tap on an installed target
     * only dismisses.
     */
    private OnShareClickListener listener; // 接口回调

    public BottomShareDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_bottom_share, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);//设置点击屏幕消失

        // The bound fields are null until this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setUiBeforShow() {


    }


    @OnClick({R.id.tv_close, R.id.ll_share_wechat, R.id.ll_share_wechat_friend, R.id.ll_share_qq, R.id.ll_share_qq_friend})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.ll_share_wechat:
                // This row and ll_share_wechat_friend test the same package and differ only in the
                // constant sent: WEIXIN here, WEIXIN_CIRCLE there.
                if (AppUtil.isPackageInstalled("com.tencent.mm")) {
                    // The dialog is dismissed before the callback runs.
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.WEIXIN);
                    }
                } else {
                    ToastUtil.showToast("未检测到微信，请先安装微信");
                }
                break;
            case R.id.ll_share_wechat_friend:
                if (AppUtil.isPackageInstalled("com.tencent.mm")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                } else {
                    ToastUtil.showToast("未检测到微信，请先安装微信");
                }
                break;
            // The same pattern applies with the other package: QQ here and QZONE for
            // ll_share_qq_friend.
            case R.id.ll_share_qq:
                if (AppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.QQ);
                    }
                } else {
                    ToastUtil.showToast("未检测到QQ，请先安装QQ");
                }
                break;
            case R.id.ll_share_qq_friend:
                if (AppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.QZONE);
                    }
                } else {
                    ToastUtil.showToast("未检测到QQ，请先安装QQ");
                }
                break;

        }
    }


    /**
     * Replaces any earlier listener; passing null makes taps dismiss-only.
     */
    public void OnShareClickListener(OnShareClickListener onShareClickListener) {
        this.listener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShareClick(SHARE_MEDIA media);
    }

}
