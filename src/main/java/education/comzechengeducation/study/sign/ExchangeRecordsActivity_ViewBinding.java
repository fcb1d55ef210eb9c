/*
 * Binds the list, refresh layout, title bar and empty-state views of ExchangeRecordsActivity for
 * ButterKnife. ButterKnife.bind(activity) reaches the one-argument constructor, which searches the
 * window's decor view, and unbind clears the fields. The binding keeps its activity so unbind can
 * tell whether it already ran.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class ExchangeRecordsActivity_ViewBinding implements Unbinder {
  private ExchangeRecordsActivity target;

  @UiThread
  public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target) {
    // Searching from the decor view finds the views only once setContentView has run, which is why
    // onCreate binds after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordsActivity_ViewBinding(ExchangeRecordsActivity target, View source) {
    this.target = target;

    // Each id must exist under source and be of the named type; the quoted string only names the
    // field in the error raised otherwise.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordsActivity target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Release the view references held by the activity.
    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
  }
}
