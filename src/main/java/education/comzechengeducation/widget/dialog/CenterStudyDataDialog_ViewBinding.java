/*
 * Binds the study-data dialog's OK button and three text views, and sends OK clicks to its
 * onClickListener. unbind releases the fields and the listener and throws if called twice.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CenterStudyDataDialog_ViewBinding implements Unbinder {
  private CenterStudyDataDialog target;

  private View btnOkView;

  @UiThread
  public CenterStudyDataDialog_ViewBinding(CenterStudyDataDialog target) {
    // Uses the dialog window's decor view as the root, whereas the dialog's own bind call passes
    // the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterStudyDataDialog_ViewBinding(final CenterStudyDataDialog target, View source) {
    this.target = target;

    View view;
    // The button is both a field and a click target, so one required lookup fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClickListener'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    // Debounced, so fast repeat taps on OK reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // These views only display text, so they are assigned without listeners and fail fast if
    // missing or of the wrong type.
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterStudyDataDialog target = this.target;
    // Guards against repeat calls; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOk = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
