/*
 * Connects an EnrollStateDialog to its layout. The constructor looks up seven views by id and
 * stores them in the dialog's fields. It attaches click listeners to the submit and save-code
 * views, and both listeners forward to the dialog's single onclick method. unbind reverses all of
 * this by nulling the dialog's fields and detaching both listeners, and it may run only once per
 * binding.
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

public class EnrollStateDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks this binding as already cleared.
   */
  private EnrollStateDialog target;

  /**
   * Kept so unbind can still detach the submit listener after the dialog's own field has been
   * nulled.
   */
  private View viewTvSubmit;

  private View viewTvSaveCode;

  @UiThread
  public EnrollStateDialog_ViewBinding(EnrollStateDialog target) {
    // With no explicit root, the views are searched for inside the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollStateDialog_ViewBinding(final EnrollStateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception carrying this description if the id is absent or the view
    // has another type.
    target.mTvPushmessage = Utils.findRequiredViewAsType(source, R.id.tv_pushmessage, "field 'mTvPushmessage'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The submit view is fetched untyped first because it is both a field and a click target;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onclick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'mTvSaveCode' and method 'onclick'");
    target.mTvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'mTvSaveCode'", TextView.class);
    viewTvSaveCode = view;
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
    EnrollStateDialog target = this.target;
    // A second call to unbind fails here instead of clearing a dialog twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.mTvPushmessage = null;
    target.mTvNumber = null;
    target.mIvCode = null;
    target.mTvStatus = null;
    target.mTvSubmit = null;
    target.mTvSaveCode = null;
    target.mIvLabelStatus = null;

    // The listeners are detached through the views kept here, because the dialog's fields are
    // already null at this point.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvSaveCode.setOnClickListener(null);
    viewTvSaveCode = null;
  }
}
