/*
 * Connects a FreeQuestionDialog to its layout. It stores the submit, message and save-code views
 * in the dialog's fields and makes taps on submit and save-code call the dialog's onclick. unbind
 * nulls those fields and detaches both listeners, and it throws if called again on a binding that
 * is already cleared.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class FreeQuestionDialog_ViewBinding implements Unbinder {
  private FreeQuestionDialog target;

  /**
   * Both clickable views are kept here so unbind can reach them after the dialog's fields are
   * cleared.
   */
  private View viewTvSubmit;

  private View viewTvSaveCode;

  @UiThread
  public FreeQuestionDialog_ViewBinding(FreeQuestionDialog target) {
    // Without a root view, the lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeQuestionDialog_ViewBinding(final FreeQuestionDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails binding with an exception naming this field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    // Both listeners route to the same onclick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvPushmessage = Utils.findRequiredViewAsType(source, R.id.tv_pushmessage, "field 'mTvPushmessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'mTvSaveCode' and method 'onclick'");
    target.mTvSaveCode = Utils.castView(view, R.id.tv_save_code, "field 'mTvSaveCode'", TextView.class);
    viewTvSaveCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeQuestionDialog target = this.target;
    // A repeated unbind throws rather than touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
    target.mTvPushmessage = null;
    target.mTvSaveCode = null;

    // Detaching the listeners stops later taps from reaching a dialog whose fields are now null.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvSaveCode.setOnClickListener(null);
    viewTvSaveCode = null;
  }
}
