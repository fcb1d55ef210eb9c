/*
 * Centered version-update prompt showing the new version number, the release notes and two
 * buttons. setData fills the texts and hides the skip button for a forced update. Taps go to
 * onClickListener, which forwards them to the optional OnButtonClickListener.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

/**
 * 版本更新弹框
 */
public class CentreUpdateDialog extends BaseDialog<CentreUpdateDialog> {

    @BindView(R.id.tv_not_upgrade)
    TextView mTvNotUpgrade;
    @BindView(R.id.tv_version_number)
    TextView mTvVersionNumber;
    @BindView(R.id.tv_version_content)
    TextView mTvVersionContent;

    public CentreUpdateDialog(Context context) {
        super(context);
    }

    /**
     * Skip dismisses the dialog and then notifies; upgrade-now only notifies and leaves the dialog
     * open, so any closing is up to the listener.
     */
    @OnClick({R.id.tv_not_upgrade, R.id.tv_upgrade_now})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_not_upgrade:
                dismiss();
                if (listener != null) {
                    listener.onNotUpgradeClick();
                }
                break;
            case R.id.tv_upgrade_now:
                if (listener != null) {
                    listener.onUpgradeNowClick();
                }
                break;
        }
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_update, null);
        ButterKnife.bind(this, inflate);
        // Uses the same 0.8 background dim as the other centered dialogs.
        getWindow().setDimAmount(0.8f);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }


    /**
     * 设置数据
     *
     * @param forceUpgrade  是否强制更新
     * @param versionNumber 版本号
     * @param content       升级内容
     */
    public void setData(boolean forceUpgrade, String versionNumber, String content) {
        mTvVersionNumber.setText(versionNumber);
        mTvVersionContent.setText(content);

        // When forceUpgrade is true, the skip button is gone and the only button left is
        // upgrade-now.
        mTvNotUpgrade.setVisibility(forceUpgrade ? View.GONE : View.VISIBLE);
    }


    /**
     * When this is left null, a skip tap still dismisses the dialog, but an upgrade-now tap does
     * nothing.
     */
    public OnButtonClickListener listener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {

        void onNotUpgradeClick();

        void onUpgradeNowClick();

    }
}
