/*
 * Attaches the fragment's five views from its inflated layout. The constructor assigns the two
 * lists, the empty-result panel, its icon and its text. Each view is looked up by id and must
 * exist with the stated type. unbind() later sets the same five fields to null, so the fragment
 * must not use them after that.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionSearchFragment_ViewBinding implements Unbinder {
  private QuestionSearchFragment target;

  @UiThread
  public QuestionSearchFragment_ViewBinding(QuestionSearchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerModule = Utils.findRequiredViewAsType(source, R.id.recycler_module, "field 'mRecyclerModule'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mIvNotQuizIcon = Utils.findRequiredViewAsType(source, R.id.iv_not_quiz_icon, "field 'mIvNotQuizIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchFragment target = this.target;
    // The target is kept only until the first unbind(). Calling it again throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerModule = null;
    target.mClNotContent = null;
    target.mIvNotQuizIcon = null;
    target.mTvContent = null;
  }
}
