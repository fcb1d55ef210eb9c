/*
 * Medal dialog that plays an animation loaded from a URL and shows a title and task text. The
 * constructor stores the URL, and onCreateView binds the views and starts loading the animation.
 * setData fills the text and stores a code, and it needs the bound views, so it must come after
 * onCreateView. onClickListener handles three taps: close, opening the detail screen with the
 * stored code, or notifying the listener when the animation is tapped.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.study.sign.MedalDetailActivity;

public class MedalJsonDialog extends BaseDialog<MedalJsonDialog> {
    /**
     * This is set only by setData; if setData never ran, the detail button passes null.
     */
    private String mCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    /**
     * Holds whatever bitmap was last given to setBitmap; it starts as null.
     */
    Bitmap mBitmap = null;
    private String mJsonUrl;
    public OnButtonClickListener listener;


    public MedalJsonDialog(Context context,String mJsonUrl) {
        super(context);
        this.mJsonUrl=mJsonUrl;
    }


    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_medal_json, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);
        // The animation loads as soon as the view is created, so the URL must already be set by
        // the constructor.
        mAnimationView.setAnimationFromUrl(mJsonUrl);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @OnClick({R.id.animation_view, R.id.iv_close, R.id.btn_detail})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_detail:
                dismiss();
                // The dialog is dismissed before the screen starts; the cast needs an Activity
                // context, and any other Context throws ClassCastException.
                MedalDetailActivity.start((Activity) mContext, mCode);
                break;
            case R.id.animation_view:
                dismiss();
                // The listener is optional; without one, tapping the animation only closes the
                // dialog.
                if (listener != null) {
                    listener.onJsonClick();
                }
                break;
        }
    }


    public void setData(String title, String task, String code) {
        mCode = code;
        mTvTitle.setText(title);
        // A null task shows a placeholder message instead.
        mTvTask.setText(task == null ? "目前暂无数据" : task);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {

        void onJsonClick();

    }

}
