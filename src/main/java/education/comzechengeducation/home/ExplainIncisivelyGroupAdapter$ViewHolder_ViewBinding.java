/*
 * Looks up the views of one group row by resource id and stores them in the fields of
 * ExplainIncisivelyGroupAdapter.ViewHolder, then sets them back to null on unbind. The constructor
 * must run before the fields are read, and unbind can run only once per binding object.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExplainIncisivelyGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. A null value means the binding has been cleared.
   */
  private ExplainIncisivelyGroupAdapter.ViewHolder viewHolder;

  @UiThread
  public ExplainIncisivelyGroupAdapter$ViewHolder_ViewBinding(
      ExplainIncisivelyGroupAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class.
    viewHolder.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    viewHolder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewHolder.mTvAttempt = Utils.findRequiredViewAsType(source, R.id.tv_attempt, "field 'mTvAttempt'", TextView.class);
    viewHolder.mTvLastRecord = Utils.findRequiredViewAsType(source, R.id.tv_last_record, "field 'mTvLastRecord'", TextView.class);
    // This is the nested list; the group adapter gives it a fresh layout manager and child adapter
    // on every bind.
    viewHolder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    viewHolder.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    viewHolder.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainIncisivelyGroupAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.viewHolder = null;

    viewHolder.mIvIcon = null;
    viewHolder.mTvTitle = null;
    viewHolder.mTvAttempt = null;
    viewHolder.mTvLastRecord = null;
    viewHolder.mRecyclerView = null;
    viewHolder.mLinearLayout1 = null;
    viewHolder.mView = null;
  }
}
