/*
 * Shows one image large in a dimmed dialog, and closes it when the image or its surrounding layout
 * is tapped. onCreateView inflates the layout and binds the two fields and the click handler.
 * setData then loads a URL into the bound image, so it relies on onCreateView having run first.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.GlideUtils;

public class ViewLargePhonoDialog extends BaseDialog<ViewLargePhonoDialog> {
    @BindView(R.id.iv_big_phono)
    ImageView mIvBigPhoto;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    public ViewLargePhonoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // Inflated with no parent; the returned view is the dialog's content.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_large_phono, null);
        ButterKnife.bind(this, inflate);
        // 0.8 darkens most of the screen behind the photo.
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    public void setData(String imageUrl) {
        // mIvBigPhoto is set only after ButterKnife.bind in onCreateView.
        GlideUtils.loadUrl(imageUrl, mIvBigPhoto);
    }

    @Override
    public void setUiBeforShow() {

    }


    @OnClick({R.id.iv_big_phono, R.id.mRelativeLayout})
    public void onClickListener(View view) {
        switch (view.getId()) {
            // Falls through, so a tap on the photo or on the layout around it both dismiss.
            case R.id.iv_big_phono:
            case R.id.mRelativeLayout:
                dismiss();
                break;
        }
    }
}
