/*
 * Connects a topic-chip row holder to its two views and later lets them go. The constructor finds
 * each view by id in source and stores it in the holder's fields. unbind() nulls those fields and
 * may run only once per binding.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Links one MyHolder to its views until unbind() is called.
 */
public class SendTrendsActivity$MyHolder_ViewBinding implements Unbinder {
  private SendTrendsActivity.MyHolder target;

  @UiThread
  public SendTrendsActivity$MyHolder_ViewBinding(SendTrendsActivity.MyHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error ButterKnife raises if the id is absent from source
    // or the view has another type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTrendsActivity.MyHolder target = this.target;
    // Because target is cleared first, a second unbind() fails here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTvContent = null;
  }
}
