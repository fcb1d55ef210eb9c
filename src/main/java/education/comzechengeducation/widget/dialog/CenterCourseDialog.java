/*
 * A centred course dialog that shows four texts in a font loaded from the assets and closes on its
 * OK button. The texts come from the layout, because no method here sets them.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;

public class CenterCourseDialog extends BaseDialog<CenterCourseDialog> {
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.mTextView4)
    TextView mTextView4;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    public CenterCourseDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_course, null);
        // Binding has to come before the typeface calls below, which use the bound fields.
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);// 控制透明度(淡化的黑色)
        // The same asset font is loaded again for each of the four text views through the
        // application's AssetManager.
        mTextView1.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        mTextView2.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        mTextView3.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        mTextView4.setTypeface(Typeface.createFromAsset(BaseApplication.getAppInstance().getAssets(), "fonts/D-DINExp.otf"));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * OK is the only view routed here, so the default case is never reached through the binding.
     */
    @OnClick(R.id.btn_ok)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;
            default:
                break;
        }
    }
}
