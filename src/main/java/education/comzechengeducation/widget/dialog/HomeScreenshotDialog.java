/*
 * Dialog that shows a screenshot bitmap over a tinted full-window background. onCreateView
 * inflates the layout, sets the dim and tint, and binds the image and spacer views. setBitmap then
 * shows the image and sizes the spacer to the status-bar height. It reads the bound views, so it
 * must be called only after onCreateView has run. The share and save listener is only stored here.
 */
package education.comzechengeducation.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import education.comzechengeducation.R;

public class HomeScreenshotDialog extends BaseDialog {
    @BindView(R.id.image_screenshot)
    ImageView mImageScreenshot;
    @BindView(R.id.mView)
    View mView;
    /**
     * Holds the most recent bitmap given to setBitmap; it stays null until that call.
     */
    Bitmap mBitmap = null;
    public OnButtonClickListener listener;


    public HomeScreenshotDialog(Context context) {
        super(context);
    }

    @SuppressLint({"ResourceAsColor", "WrongConstant"})
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_screenshot, null);
        getWindow().setDimAmount(0.8f);
        // This colors the whole decor view, not just the inflated content.
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.color4070FF));
        // Binding runs last, but the return below still hands back the bound layout.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }


    public void setBitmap(Bitmap bitmap, int statusBarHeight) {
        mBitmap = bitmap;
        // The cast assumes mView's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
        // The height is in pixels; for example, a statusBarHeight of 72 sets the spacer's height
        // field to 72.
        layoutParams.height = statusBarHeight;
        mImageScreenshot.setImageBitmap(bitmap);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onShareClick(SHARE_MEDIA type, Bitmap bitmap);

        void onSaveClick(Bitmap bitmap);

    }

}
