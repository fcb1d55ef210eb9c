/*
 * Binds the course dialog's OK button and four text views, and routes OK clicks to the dialog's
 * onClickListener. Only the button gets a listener, the text views are just assigned, and unbind
 * clears all five fields plus the listener, once.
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

public class CenterCourseDialog_ViewBinding implements Unbinder {
  private CenterCourseDialog target;

  private View btnOkView;

  @UiThread
  public CenterCourseDialog_ViewBinding(CenterCourseDialog target) {
    // Searches from the dialog window's decor view; binding with the inflated layout uses the
    // two-argument constructor instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterCourseDialog_ViewBinding(final CenterCourseDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, so the button is bound before
    // the text views.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClickListener'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    // Debounced, so repeated quick taps on OK call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Each lookup fails if the view is missing or is not a TextView, so onCreateView never sees a
    // null field.
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.mTextView4, "field 'mTextView4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterCourseDialog target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOk = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;

    // Releases the button's reference to the listener, which holds the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
