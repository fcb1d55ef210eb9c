/*
 * Binds the four views of RealStateDialog and wires its submit text view to onclick through a
 * debouncing listener. The submit view is both a field and a click target, so it is found once,
 * cast to TextView and kept for unbind. unbind nulls every bound field, removes the click
 * listener, and throws if it is called again.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class RealStateDialog_ViewBinding implements Unbinder {
  private RealStateDialog target;

  private View viewTvSubmit;

  @UiThread
  public RealStateDialog_ViewBinding(RealStateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealStateDialog_ViewBinding(final RealStateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvPushmessage = Utils.findRequiredViewAsType(source, R.id.tv_pushmessage, "field 'mTvPushmessage'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // Found first as a plain View so the same instance can both take the listener and be cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    // castView throws if the view at this id is not a TextView.
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mIvLabelStatus = Utils.findRequiredViewAsType(source, R.id.iv_label_status, "field 'mIvLabelStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealStateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPushmessage = null;
    target.mTvStatus = null;
    target.mTvSubmit = null;
    target.mIvLabelStatus = null;

    // Only the submit view has a listener, so it is the only one cleared.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
