/*
 * Connects the six view fields of QuestionSearchDefaultFragment to views in the given root,
 * looking each one up by id and checking its type, and clears them again on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has another type.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;

public class QuestionSearchDefaultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null on the first unbind, which marks the binding as
   * spent.
   */
  private QuestionSearchDefaultFragment target;

  @UiThread
  public QuestionSearchDefaultFragment_ViewBinding(QuestionSearchDefaultFragment target,
      View source) {
    this.target = target;

    target.mLlHis = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'mLlHis'", LinearLayout.class);
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
    target.mFlowLayoutHis = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_his, "field 'mFlowLayoutHis'", AutoFlowLayout.class);
    target.mFlowLayoutHot = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_hot, "field 'mFlowLayoutHot'", AutoFlowLayout.class);
    target.mClNotHisContent = Utils.findRequiredViewAsType(source, R.id.cl_not_his_content, "field 'mClNotHisContent'", ConstraintLayout.class);
    target.mClNotHotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_hot_content, "field 'mClNotHotContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchDefaultFragment target = this.target;
    // A second unbind finds target already null and throws, because the reference is nulled before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree so they cannot be
    // used after the view is gone.
    target.mLlHis = null;
    target.mLlHot = null;
    target.mFlowLayoutHis = null;
    target.mFlowLayoutHot = null;
    target.mClNotHisContent = null;
    target.mClNotHotContent = null;
  }
}
