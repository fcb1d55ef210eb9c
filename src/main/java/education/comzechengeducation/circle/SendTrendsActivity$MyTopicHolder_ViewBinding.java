/*
 * Connects a suggestion-row holder to its name and count text views, and later lets them go. The
 * constructor finds both by id in the item view. unbind() nulls them and fails on any repeat call.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SendTrendsActivity$MyTopicHolder_ViewBinding implements Unbinder {
  private SendTrendsActivity.MyTopicHolder target;

  @UiThread
  public SendTrendsActivity$MyTopicHolder_ViewBinding(SendTrendsActivity.MyTopicHolder target,
      View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTrendsActivity.MyTopicHolder target = this.target;
    // Only the first unbind() finds a target; every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvCount = null;
  }
}
