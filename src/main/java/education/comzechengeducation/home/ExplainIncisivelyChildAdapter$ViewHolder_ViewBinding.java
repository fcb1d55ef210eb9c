/*
 * Looks up the views of one child list row by resource id and stores them in the fields of
 * ExplainIncisivelyChildAdapter.ViewHolder, then sets those fields back to null on unbind. The
 * constructor must run before any of the holder's fields are read. unbind works only once per
 * binding object, because it drops the stored holder and a second call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExplainIncisivelyChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ExplainIncisivelyChildAdapter.ViewHolder viewHolder;

  @UiThread
  public ExplainIncisivelyChildAdapter$ViewHolder_ViewBinding(ExplainIncisivelyChildAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has a different class. A layout change that drops or retypes one of these views
    // therefore fails at bind time instead of leaving a null field.
    viewHolder.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    viewHolder.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    viewHolder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewHolder.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    viewHolder.mTvAttempt = Utils.findRequiredViewAsType(source, R.id.tv_attempt, "field 'mTvAttempt'", TextView.class);
    viewHolder.mTvLastRecord = Utils.findRequiredViewAsType(source, R.id.tv_last_record, "field 'mTvLastRecord'", TextView.class);
    viewHolder.mTvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'mTvConditions'", TextView.class);
    // mView is stored as a plain View, so no class check is made for it.
    viewHolder.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainIncisivelyChildAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.viewHolder = null;

    viewHolder.mRelativeLayout1 = null;
    viewHolder.mRelativeLayout = null;
    viewHolder.mTvTitle = null;
    viewHolder.mTvProgress = null;
    viewHolder.mTvAttempt = null;
    viewHolder.mTvLastRecord = null;
    viewHolder.mTvConditions = null;
    viewHolder.mView = null;
  }
}
