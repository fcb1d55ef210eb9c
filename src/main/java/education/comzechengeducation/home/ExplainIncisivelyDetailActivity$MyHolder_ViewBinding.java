/*
 * Binds the six row views of ExplainIncisivelyDetailActivity.MyHolder from a row view by resource
 * id, and clears them again in unbind. ButterKnife.bind(this, itemView) in the holder's
 * constructor leads here. The holder reference is the only state: the constructor sets it and
 * unbind nulls it.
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

public class ExplainIncisivelyDetailActivity$MyHolder_ViewBinding implements Unbinder {
  private ExplainIncisivelyDetailActivity.MyHolder holder;

  @UiThread
  public ExplainIncisivelyDetailActivity$MyHolder_ViewBinding(ExplainIncisivelyDetailActivity.MyHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so the row layout must contain all six ids.
    holder.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    holder.mTvAttempt = Utils.findRequiredViewAsType(source, R.id.tv_attempt, "field 'mTvAttempt'", TextView.class);
    holder.mTvLastRecord = Utils.findRequiredViewAsType(source, R.id.tv_last_record, "field 'mTvLastRecord'", TextView.class);
    holder.mTvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'mTvConditions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainIncisivelyDetailActivity.MyHolder holder = this.holder;
    // A second unbind finds the holder already null and throws, so unbind may be called at most
    // once per binding.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mRelativeLayout1 = null;
    holder.mTvTitle = null;
    holder.mTvProgress = null;
    holder.mTvAttempt = null;
    holder.mTvLastRecord = null;
    holder.mTvConditions = null;
  }
}
