/*
 * A centred dialog with three bound texts that setData fills from one day flag, closed by its OK
 * button.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

//单独中间的dialog
public class CenterStudyDataDialog extends BaseDialog<CenterStudyDataDialog> {
    @BindView(R.id.mTextView1)
    TextView mTextView1;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mTextView3)
    TextView mTextView3;
    @BindView(R.id.btn_ok)
    Button mBtnOk;

    public CenterStudyDataDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_centre_study_data, null);
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.8f);// 控制透明度(淡化的黑色)
        return inflate;
    }

    /**
     * All three views get the same text. day equal to 1 picks the first label and any other value,
     * such as 0 or 7, picks the second. It must be called after onCreateView has bound the views.
     */
    public void setData(int day){
        mTextView1.setText(day == 1 ? "四" : "18");
        mTextView2.setText(day == 1 ? "四" : "18");
        mTextView3.setText(day == 1 ? "四" : "18");
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Only the OK button is wired to this method.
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
