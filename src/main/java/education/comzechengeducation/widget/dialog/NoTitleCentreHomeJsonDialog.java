/*
 * Centered dialog that shows an ad from an AdBean, either as a still image loaded through
 * GlideUtils or as a Lottie animation fetched from the picture URL. setData picks one of the two
 * views and hides the other. Tapping the content area opens the ad's jump target through
 * WebStartUtil, and the close button dismisses. setData needs the views bound by onCreateView, and
 * the content click needs setData to have stored the bean.
 */
package education.comzechengeducation.widget.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.AdBean;
import education.comzechengeducation.util.GlideUtils;
import education.comzechengeducation.util.WebStartUtil;

public class NoTitleCentreHomeJsonDialog extends BaseDialog<NoTitleCentreHomeJsonDialog> {

    Bitmap mBitmap = null;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.image_cover)
    ImageView mImageCover;
    private AdBean adBean;
    public NoTitleCentreHomeJsonDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_home_json, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    public void setData(AdBean adBean) {
        // The bean is kept because the content click later reads its forward type, goods id,
        // title, url and goods data.
        this.adBean = adBean;
        // Example: a URL ending in .png loads into mImageCover, while one ending in .json plays in
        // mAnimationView. Only the suffix is checked.
        if (!this.adBean.getPicUrl().endsWith("json")) {
            GlideUtils.loadUrl(adBean.getPicUrl(), mImageCover);
            mImageCover.setVisibility(View.VISIBLE);
            mAnimationView.setVisibility(View.GONE);
        } else {
            mAnimationView.setAnimationFromUrl(adBean.getPicUrl());
            // A cyclePlay of 0 plays the animation once, and any other value loops it without end.
            mAnimationView.setRepeatCount(adBean.getCyclePlay() == 0 ? 0 : ValueAnimator.INFINITE);
            mAnimationView.playAnimation();
            mImageCover.setVisibility(View.GONE);
            mAnimationView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.iv_close, R.id.mRelativeLayout})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.mRelativeLayout:
                // The cast needs the dialog to be built with an Activity context. The dialog stays
                // open after the target is opened.
                WebStartUtil.openJumpTarget((Activity) mContext, adBean.getForwardType(), adBean.getGoodsId(), adBean.getTitle(), adBean.getUrl(), adBean.getGoodsData(),"发现【精选】","发现页弹窗");
                break;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public interface OnButtonClickListener {
        void onJsonClick();
    }
    public OnButtonClickListener listener;


    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}
