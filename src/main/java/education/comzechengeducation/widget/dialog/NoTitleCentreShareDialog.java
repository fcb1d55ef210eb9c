/*
 * Bottom dialog that shows a picture and lets the user share it to one of five SHARE_MEDIA
 * platforms, or save it with a long press. The caller sets the picture through setBitmap and
 * receives the actions through OnButtonClickListener. The dialog shares nothing itself; it only
 * reports the chosen platform together with the stored bitmap. Each share button first checks that
 * the matching app package is installed, and shows a toast instead when it is not.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import education.comzechengeducation.R;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.BuriedPointUtil;
import education.comzechengeducation.util.ToastUtil;

public class NoTitleCentreShareDialog extends BottomBaseDialog<NoTitleCentreShareDialog> {
    /**
     * This stays null until setBitmap is called, and the callbacks receive whatever is stored here
     * at the moment of the click.
     */
    Bitmap mBitmap = null;

    @BindView(R.id.iv_share_pic)
    ImageView mIvSharePic;

    public NoTitleCentreShareDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // A dim amount of 0.8 darkens the content behind the dialog by 80 percent.
        getWindow().setDimAmount(0.8f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_study_share_centre, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.btn_close, R.id.rl_wechat, R.id.rl_wechat_fra, R.id.rl_qq, R.id.rl_qzone, R.id.rl_weibo})
    public void onClickListener(View view) {
        // The page-tracking calls run for every button, close included, before the id is checked.
        BuriedPointUtil.savePreviousPage("查看日签卡", "", "功能页");
        BuriedPointUtil.markPageStart();
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.rl_wechat:
                // The dialog is dismissed only when the app is present, so when the app is missing
                // the dialog stays open under the toast.
                if (AppUtil.isPackageInstalled("com.tencent.mm")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.WEIXIN, mBitmap);
                    }
                } else {
                    ToastUtil.showToast("未检测到微信，请先安装微信");
                }
                break;

            case R.id.rl_wechat_fra:
                // This is the same package check as the button above, but it reports
                // WEIXIN_CIRCLE.
                if (AppUtil.isPackageInstalled("com.tencent.mm")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.WEIXIN_CIRCLE, mBitmap);
                    }
                } else {
                    ToastUtil.showToast("未检测到微信，请先安装微信");
                }
                break;

            case R.id.rl_qq:
                if (AppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.QQ, mBitmap);
                    }
                } else {
                    ToastUtil.showToast("未检测到QQ，请先安装QQ");
                }
                break;
            case R.id.rl_qzone:
                // QZONE is gated on the same package as QQ.
                if (AppUtil.isPackageInstalled("com.tencent.mobileqq")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.QZONE, mBitmap);
                    }
                } else {
                    ToastUtil.showToast("未检测到QQ，请先安装QQ");
                }
                break;
            case R.id.rl_weibo:
                // The SINA case follows the same pattern: check the package, dismiss, notify, or
                // show a toast.
                if (AppUtil.isPackageInstalled("com.sina.weibo")) {
                    dismiss();
                    if (listener != null) {
                        listener.onShareClick(SHARE_MEDIA.SINA, mBitmap);
                    }
                } else {
                    ToastUtil.showToast("未检测到微博，请先安装微博");
                }
                break;
        }
    }

    @OnLongClick(R.id.iv_share_pic)
    public boolean onLongClickListener() {
        // Passes the stored bitmap rather than the drawable in the view; the two match only when
        // the picture was set through setBitmap.
        listener.onSaveClick(mBitmap);
        return true;
    }


    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // mIvSharePic must already be bound, so this can only be called after onCreateView has
        // run.
        mIvSharePic.setImageBitmap(bitmap);
    }

    public interface OnButtonClickListener {
        void onSaveClick(Bitmap bitmap);

        void onShareClick(SHARE_MEDIA platform, Bitmap bitmap);
    }

    public OnButtonClickListener listener;


    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
