/*
 * Loading dialog shown at three quarters of the screen width with no background dimming. The user
 * cannot close it by back press or by an outside touch. An optional message replaces the layout's
 * default text only when the message is non-empty.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

public class LoadingDialog extends BaseDialog<LoadingDialog> {
	/**
	 * The empty default keeps the layout's own text when the one-argument constructor is used.
	 */
	private String msg="";

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, String msg) {
		super(context);
		this.msg = msg;
	}

	@Override
	public void setUiBeforShow() {

	}

	@Override
	public View onCreateView() {
		widthScale(0.75f);
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		View inflate = View.inflate(mContext, R.layout.loading_dialog, null);
		getWindow().setDimAmount(0f);
		TextView tvMsg=inflate.findViewById(R.id.tv_msg);
		// A null or empty message leaves the layout text unchanged.
		if (!TextUtils.isEmpty(msg)){
			tvMsg.setText(msg);
		}


		return inflate;
	}
}
