/*
 * Fills the four view fields of a QuestionTopAdapter.QuestionTopHolder from its item view by id,
 * and unbind nulls them; a missing id throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package education.comzechengeducation.question.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionTopAdapter$QuestionTopHolder_ViewBinding implements Unbinder {
  private QuestionTopAdapter.QuestionTopHolder target;

  /**
   * No listeners are installed here, so unbind only clears fields; the adapter sets click handling
   * itself in onBindViewHolder.
   */
  @UiThread
  public QuestionTopAdapter$QuestionTopHolder_ViewBinding(QuestionTopAdapter.QuestionTopHolder target,
      View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'mTvSeeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes the null check the guard against a repeated unbind.
    QuestionTopAdapter.QuestionTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTvSeeAll = null;
  }
}
