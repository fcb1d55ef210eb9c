/*
 * Share sheet that reuses the album share sheet but with its own layout showing a cover image.
 * Every button is routed through onClickListener. Only rl_wechat is handled here: it checks that
 * the package com.tencent.mm is installed, dismisses the sheet and passes a snapshot of the cover
 * to onShareSmallRoutineClick. All other buttons go to the parent's handling. The cover URL is
 * kept in mImageUrl, so setImage works before the view exists.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import education.comzechengeducation.R;
import education.comzechengeducation.util.AppUtil;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.ToastUtil;

/**
 * 底部分享窗口：微信好友以小程序卡片分享（封面图作缩略图），其余平台分享网页
 */
public class BottomSmallRoutineShareDialog extends BottomAlbumShareDialog {
    private ImageView mIvCover;
    private String mImageUrl;
    private OnShareClickListener listener;

    public BottomSmallRoutineShareDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_small_routine_share, null);
        getWindow().setDimAmount(0.8f);
        // mInnerAnimDuration is inherited, and this sets the sheet's inner animation to 200 ms.
        mInnerAnimDuration = 200;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mIvCover = (ImageView) inflate.findViewById(R.id.iv_cover);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(v);
            }
        };
        inflate.findViewById(R.id.rl_wechat).setOnClickListener(clickListener);
        inflate.findViewById(R.id.rl_wechat_fra).setOnClickListener(clickListener);
        inflate.findViewById(R.id.rl_qq).setOnClickListener(clickListener);
        inflate.findViewById(R.id.rl_qzone).setOnClickListener(clickListener);
        inflate.findViewById(R.id.btn_close).setOnClickListener(clickListener);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // This loads a URL that was set before onCreateView had created mIvCover.
        if (mImageUrl != null)
            GlideUtils.loadUrl(mImageUrl, mIvCover);
    }

    /**
     * The cover is shown in the card and becomes the mini program's thumbnail.
     */
    public void setImage(String url) {
        mImageUrl = url;
        // mIvCover is null until onCreateView. The URL stays in mImageUrl for setUiBeforShow.
        if (mIvCover != null)
            GlideUtils.loadUrl(url, mIvCover);
    }

    @Override
    public void onClickListener(View view) {
        // Only WeChat friends differs from the album sheet: it shares the mini program card.
        if (view.getId() != R.id.rl_wechat) {
            super.onClickListener(view);
        } else if (AppUtil.isPackageInstalled("com.tencent.mm")) {
            dismiss();
            // The snapshot is taken after dismiss, from the ImageView as last laid out, so the
            // callback gets the cover as the user saw it.
            if (listener != null) listener.onShareSmallRoutineClick(getCoverBitmap());
        } else ToastUtil.showToast("未检测到微信，请先安装微信");
    }

    /**
     * Draws the cover as it is shown now; an empty view still gives a 1x1 bitmap.
     */
    private Bitmap getCoverBitmap() {
        // Bitmap.createBitmap throws on a zero width or height, which an unmeasured view would
        // give. Clamping to 1 keeps the call valid.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mIvCover.getWidth()), Math.max(1, mIvCover.getHeight()), Bitmap.Config.ARGB_8888);
        mIvCover.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void OnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
        // The same listener is also given to the parent, so the buttons handled by
        // super.onClickListener still reach it.
        super.OnShareClickListener(listener);
    }

    /**
     * Extending the parent's interface lets one object receive both the inherited share callbacks
     * and the cover bitmap.
     */
    public interface OnShareClickListener extends BottomAlbumShareDialog.OnShareClickListener {
        void onShareSmallRoutineClick(Bitmap bitmap);
    }
}
