/*
 * A tip dialog with a title and body text, shown at the top of the window without dimming.
 * ButterKnife binds the two text views in onCreateView, setUiBeforShow moves the window to the
 * top, and setData fills in the texts.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

/**
 * 顶部权限使用说明，申请系统权限时一同显示
 */
public class TopPermissionsDialog extends BaseDialog<TopPermissionsDialog> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public TopPermissionsDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The dialog width is 0.92 of the screen width.
        widthScale(0.92f);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_top_permissions, null);
        ButterKnife.bind(this, inflate);
        // No dim: the system permission dialog shows below this tip.
        getWindow().setDimAmount(0f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Gravity is set before each show, which pins the window to the top edge.
        getWindow().setGravity(Gravity.TOP);
    }

    public void setData(String title, String content) {
        // mTvTitle and mTvContent are bound only in onCreateView, so this works only after that
        // has run.
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }
}
