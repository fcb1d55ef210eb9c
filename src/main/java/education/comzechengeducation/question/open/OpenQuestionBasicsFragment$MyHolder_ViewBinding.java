/*
 * Connects a list-row holder to the views of its inflated item layout and later releases them. The
 * constructor looks up each required view by id in the given root, casts it to the declared type
 * and stores it in the holder. unbind drops those references and can run only once per binding
 * object.
 */
package education.comzechengeducation.question.open;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class OpenQuestionBasicsFragment$MyHolder_ViewBinding implements Unbinder {
  private OpenQuestionBasicsFragment.MyHolder target;

  @UiThread
  public OpenQuestionBasicsFragment$MyHolder_ViewBinding(OpenQuestionBasicsFragment.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout lacking any of these six views cannot be bound.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", RelativeLayout.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mTvQuestionMoney = Utils.findRequiredViewAsType(source, R.id.tv_question_money, "field 'mTvQuestionMoney'", TextView.class);
    target.mTvQuestionOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_question_order_money, "field 'mTvQuestionOrderMoney'", TextView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQuestionBasicsFragment.MyHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of nulling the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mConstraintLayout2 = null;
    target.mTvQuestionMoney = null;
    target.mTvQuestionOrderMoney = null;
    target.mTvQuestionTitle = null;
    target.mTvRecommend = null;
  }
}
