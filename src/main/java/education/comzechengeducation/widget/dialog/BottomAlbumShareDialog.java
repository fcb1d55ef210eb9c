/*
 * A bottom sheet of share targets: tapping one checks that the package for that target is
 * installed. If it is, the sheet is dismissed and the matching SHARE_MEDIA value goes to the
 * registered listener; otherwise a toast is shown and the sheet stays open. onCreateView inflates
 * the layout and binds it with ButterKnife, which routes the six click ids to onClickListener.
 * Callers register their callback through the method named OnShareClickListener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import education.comzechengeducation.R;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.ToastUtil;

public class BottomAlbumShareDialog extends BottomBaseDialog<BottomAlbumShareDialog> {

    public BottomAlbumShareDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Inflated with no parent. ButterKnife.bind below searches this tree directly, so binding
        // works before the view is attached to the window.
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_album_share, null);
        getWindow().setDimAmount(0.8f);
        mInnerAnimDuration = 200;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Null until set, and each share branch checks it, so tapping a target with no listener only
     * dismisses the sheet.
     */
    private OnShareClickListener listener;

    public interface OnShareClickListener {
        void onShareClick(SHARE_MEDIA media);
    }

    /**
     * Named like the interface. It replaces any earlier listener.
     */
    public void OnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.rl_wechat, R.id.rl_wechat_fra, R.id.rl_qq, R.id.rl_qzone, R.id.rl_weibo, R.id.btn_close})
    public void onClickListener(View view) {
        // Case pairs that check the same package differ only in the media value passed on: WEIXIN
        // and WEIXIN_CIRCLE, and QQ and QZONE.
        switch (view.getId()) {
            case R.id.rl_wechat:
                if (AppUtil.isPackageInstalled("com.tencent.mm")) {
                    // dismiss runs before the callback, so the listener acts after the sheet has
                    // started closing.
                    dismiss();
                    if (listener != null) listener.onShareClick(SHARE_MEDIA.WEIXIN);
                } else ToastUtil.showToast("未检测到微信，请先安装微信");
                break;
            case R.id.rl_wechat_fra:
                if (AppUtil.isPackageInstalled("com.tencent.mm")) {
                    dismiss();
                    if (listener != null) listener.onShareClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else ToastUtil.showToast("未检测到微信，请先安装微信");
                break;
            case R.id.rl_qq:
                if (AppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    dismiss();
                    if (listener != null) listener.onShareClick(SHARE_MEDIA.QQ);
                } else ToastUtil.showToast("未检测到QQ，请先安装QQ");
                break;
            case R.id.rl_qzone:
                if (AppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    dismiss();
                    if (listener != null) listener.onShareClick(SHARE_MEDIA.QZONE);
                } else ToastUtil.showToast("未检测到QQ，请先安装QQ");
                break;
            case R.id.rl_weibo:
                if (AppUtil.isPackageInstalled("com.sina.weibo")) {
                    dismiss();
                    if (listener != null) listener.onShareClick(SHARE_MEDIA.SINA);
                } else ToastUtil.showToast("未检测到微博，请先安装微博");
                break;
            // Close only dismisses; the listener is not called.
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

}
