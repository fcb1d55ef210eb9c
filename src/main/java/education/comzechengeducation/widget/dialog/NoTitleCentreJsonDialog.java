/*
 * Centered dialog that plays a Lottie animation loaded from the ImgList passed at construction,
 * inside a square area sized from the screen. Tapping that area dismisses the dialog and then
 * calls onJsonClick on the listener, if one is set. The close button only dismisses. The ImgList
 * must come through the constructor because onCreateView reads it as soon as the view is built.
 */
package education.comzechengeducation.widget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.question.ImgList;
import education.comzechengeducation.util.DeviceUtil;

public class NoTitleCentreJsonDialog extends BaseDialog<NoTitleCentreJsonDialog> {

    Bitmap mBitmap = null;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.mView)
    View mView;
    private ImgList popWindow;
    public NoTitleCentreJsonDialog(Context context,ImgList popWindow) {
        super(context);
        this.popWindow = popWindow;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_json, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        mAnimationView.setAnimationFromUrl(popWindow.getPicUrl());
        // A cyclePlay of 0 means a single play, and anything else repeats forever.
        mAnimationView.setRepeatCount(popWindow.getCyclePlay() == 0 ? 0 : ValueAnimator.INFINITE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mView.getLayoutParams();
        // Width and height both get the screen's short side minus dpToPxRoundedApp(80), so the
        // area stays square in either orientation. Example: a short side of 1080 and a margin of
        // 240 give 840 by 840.
        layoutParams.height = layoutParams.width = DeviceUtil.getScreenShortSide() - DeviceUtil.dpToPxRoundedApp(80.0F);
        mView.setLayoutParams(layoutParams);
        return inflate;
    }

    @OnClick({R.id.mView, R.id.iv_close})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.mView:
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
                dismiss();
                if (null != listener) {
                    listener.onJsonClick();
                }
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
