/*
 * Bottom sheet with two actions, labeled in code as editing and removing a note, plus a cancel
 * row. Every one of the three rows dismisses the sheet first and then calls the matching listener
 * method, if a listener is set.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;

/**
 * 课程笔记操作弹窗：编辑、移除
 */
public class BottomStudyCourseNoteDialog extends BottomBaseDialog<BottomStudyCourseNoteDialog> {
    private OnActionClickListener listener;

    public BottomStudyCourseNoteDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_bottom_study_course_note, null);
        getWindow().setDimAmount(0.8f);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        TextView mTvAction1 = (TextView) inflate.findViewById(R.id.tv_action_1);
        TextView mTvAction2 = (TextView) inflate.findViewById(R.id.tv_action_2);
        mTvAction1.setText("编辑笔记");
        mTvAction2.setText("移除笔记");
        // Only the second action, the removal, gets the alternative text color.
        mTvAction2.setTextColor(mContext.getResources().getColor(R.color.colorFF5040));
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener(v);
            }
        };
        mTvAction1.setOnClickListener(clickListener);
        mTvAction2.setOnClickListener(clickListener);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        return inflate;
    }

    private void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_action_1:
                dismiss();
                if (listener != null) {
                    listener.onAction1Click();
                }
                break;
            case R.id.tv_action_2:
                dismiss();
                if (listener != null) {
                    listener.onAction2Click();
                }
                break;
            case R.id.tv_cancel:
                // Only this row calls onCancelClick. Closing by a touch outside or the back key
                // dismisses without any callback.
                dismiss();
                if (listener != null) {
                    listener.onCancelClick();
                }
                break;
        }
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public interface OnActionClickListener {
        void onAction1Click();

        void onAction2Click();

        void onCancelClick();
    }
}
