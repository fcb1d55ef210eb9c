/*
 * Binds the row views of one BottomAllCourseDialog.MyHolder to their layout ids and releases them
 * again. The constructor runs when MyHolder calls ButterKnife.bind with its item view. It looks up
 * fifteen views in that row and writes each one straight into the matching holder field. unbind
 * sets the same fifteen fields back to null. An instance can be unbound only once, because the
 * first call clears its target reference.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;

public class BottomAllCourseDialog$MyHolder_ViewBinding implements Unbinder {
  private BottomAllCourseDialog.MyHolder target;

  @UiThread
  public BottomAllCourseDialog$MyHolder_ViewBinding(BottomAllCourseDialog.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class.
    // The quoted text names the field in that error, so every one of these ids must exist in the
    // row layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlCheckBox = Utils.findRequiredViewAsType(source, R.id.ll_check_box, "field 'mLlCheckBox'", LinearLayout.class);
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_shouke, "field 'autoFlowLayout'", AutoFlowLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mClKeyword = Utils.findRequiredViewAsType(source, R.id.cl_keyword, "field 'mClKeyword'", ConstraintLayout.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mClBuy = Utils.findRequiredViewAsType(source, R.id.cl_buy, "field 'mClBuy'", ConstraintLayout.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTvBug = Utils.findRequiredViewAsType(source, R.id.tv_bug, "field 'mTvBug'", TextView.class);
    target.mClMoney = Utils.findRequiredViewAsType(source, R.id.cl_money, "field 'mClMoney'", ConstraintLayout.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    target.autoFlowLayoutMoney = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_money, "field 'autoFlowLayoutMoney'", AutoFlowLayout.class);
    target.mEtStartMoney = Utils.findRequiredViewAsType(source, R.id.et_start_money, "field 'mEtStartMoney'", EditText.class);
    target.mEtEndMoney = Utils.findRequiredViewAsType(source, R.id.et_end_money, "field 'mEtEndMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomAllCourseDialog.MyHolder target = this.target;
    // A second unbind finds target already null and fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // points at the holder.
    this.target = null;

    target.mRecyclerView = null;
    target.mLlCheckBox = null;
    target.autoFlowLayout = null;
    target.mTvTitle = null;
    target.mClKeyword = null;
    target.mTextView1 = null;
    target.mEtSearch = null;
    target.mClBuy = null;
    target.mTextView2 = null;
    target.mTvBug = null;
    target.mClMoney = null;
    target.mTextView3 = null;
    target.autoFlowLayoutMoney = null;
    target.mEtStartMoney = null;
    target.mEtEndMoney = null;
  }
}
