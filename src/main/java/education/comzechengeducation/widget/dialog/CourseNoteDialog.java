/*
 * Shows a small popup menu of note actions (modify, delete and an optional plan item), placed at
 * pixel offsets given to the constructor, and reports the chosen action to an
 * OnButtonClickListener. onCreateView inflates the layout and binds the view fields, so setData
 * and isNight must run only after it or they hit null fields. setUiBeforShow then turns the stored
 * offsets into margins. A tap on the backdrop closes the menu, and a tap on an item notifies the
 * listener and closes it.
 */
package education.comzechengeducation.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;

import education.comzechengeducation.R;

public class CourseNoteDialog extends BaseDialog<CourseNoteDialog> {
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.tv_modify)
    TextView mTvModify;
    @BindView(R.id.iv_modify)
    ImageView mIvModify;
    @BindView(R.id.tv_delect)
    TextView mTvDelect;
    @BindView(R.id.iv_delect)
    ImageView mIvDelect;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.linear_plan)
    LinearLayout mLinearPlan;
    @BindView(R.id.tv_plan)
    TextView mTvPlan;
    @BindView(R.id.iv_plan)
    ImageView mIvPlan;
    private int mWidtn, mHeight;
    public OnButtonClickListener listener;

    /**
     * width becomes the panel's right margin and height its top margin, both in pixels; see
     * setUiBeforShow.
     */
    public CourseNoteDialog(Context context, int width, int height) {
        super(context, true);
        this.mWidtn = width;
        this.mHeight = height;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置修改、删除两项的文字和图标
     */
    public void setData(String modifyTitle, String deleteTitle, int modifyId, int deleteId) {
        // This overload leaves the plan row's visibility as the layout sets it; only the
        // six-argument overload makes that row visible.
        mTvModify.setText(modifyTitle);
        mIvModify.setImageResource(modifyId);
        mTvDelect.setText(deleteTitle);
        mIvDelect.setImageResource(deleteId);
    }

    /**
     * 设置修改、计划、删除三项的文字和图标，并显示计划项
     */
    public void setData(String modifyTitle, String planTitle, String deleteTitle, int modifyId, int planId, int deleteId) {
        mTvModify.setText(modifyTitle);
        mIvModify.setImageResource(modifyId);
        mTvDelect.setText(deleteTitle);
        mIvDelect.setImageResource(deleteId);
        // Nothing in this class hides the plan row again, so calling the two-item overload later
        // does not remove it.
        mLinearPlan.setVisibility(View.VISIBLE);
        mTvPlan.setText(planTitle);
        mIvPlan.setImageResource(planId);
    }

    @Override
    public void setUiBeforShow() {
        //设置view的margin
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mLinearLayout.getLayoutParams());
        // The copied params keep the panel's own width and height. The panel then sits mHeight
        // pixels below the top and mWidtn pixels in from the right edge: with width 40 and height
        // 200 it appears 200 px down and 40 px from the right, because the gravity below pins it
        // to the right.
        layoutParams.setMargins(0, mHeight, mWidtn, 0);
        mLinearLayout.setLayoutParams(layoutParams);
        mRelativeLayout.setGravity(Gravity.RIGHT);
    }

    @Override
    public View onCreateView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_note, null);

        // Binding has to happen before the view is returned, because setUiBeforShow and the
        // setters read the bound fields.
        ButterKnife.bind(this, inflate);
        getWindow().setDimAmount(0.5f);
        // Top gravity places the window at the top, so the top margin set in setUiBeforShow is
        // measured from there.
        getWindow().setGravity(Gravity.TOP);
        return inflate;
    }

    public interface OnButtonClickListener {
        void onDelectClick();

        void onModifyClick();

        void onPlanClick();
    }

    /**
     * Only the panel background, the divider, and the modify and delete rows change with night
     * mode; the plan row keeps its day text colour and icon.
     */
    public void isNight(boolean night) {
        if (night) {
            mLinearLayout.setBackgroundResource(R.drawable.bg_error_feed_back_night);
            mView.setBackgroundResource(R.color.color3A414D);
            mTvModify.setTextColor(mContext.getResources().getColor(R.color.white80));
            mIvModify.setImageResource(R.mipmap.course_modify_night);
            mTvDelect.setTextColor(mContext.getResources().getColor(R.color.white80));
            mIvDelect.setImageResource(R.mipmap.course_delect_night);
        } else {
            mLinearLayout.setBackgroundResource(R.drawable.bg_white);
            mView.setBackgroundResource(R.color.colorEBEFF4);
            mTvModify.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mIvModify.setImageResource(R.mipmap.course_modify);
            mTvDelect.setTextColor(mContext.getResources().getColor(R.color.color333333));
            mIvDelect.setImageResource(R.mipmap.course_delect);
        }
    }

    @OnClick({R.id.mRelativeLayout, R.id.linear_modify, R.id.linear_delect, R.id.linear_plan})
    public void onclick(View view) {
        switch (view.getId()) {
            // A tap on the outer layout, outside the panel, closes the menu without telling the
            // listener.
            case R.id.mRelativeLayout:
                dismiss();
                break;
            case R.id.linear_modify:
                // Item taps close the menu only when a listener is set; with no listener, the tap
                // does nothing and the menu stays open.
                if (listener != null) {
                    listener.onModifyClick();
                    dismiss();
                }
                break;
            case R.id.linear_delect:
                if (listener != null) {
                    listener.onDelectClick();
                    dismiss();
                }
                break;
            case R.id.linear_plan:
                if (listener != null) {
                    listener.onPlanClick();
                    dismiss();
                }
                break;
        }
    }

}
