/*
 * Connects a NoTitleSignInDialog to its views. It looks up the two point text views by id and
 * routes taps on the close image and the submit button to the dialog's onclick through debouncing
 * listeners. unbind reverses this by clearing the fields and listeners, and it can run only once
 * per binding.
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

public class NoTitleSignInDialog_ViewBinding implements Unbinder {
  private NoTitleSignInDialog target;

  private View viewIvClose;

  private View viewBtnSubmit;

  @UiThread
  public NoTitleSignInDialog_ViewBinding(NoTitleSignInDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's content
    // must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoTitleSignInDialog_ViewBinding(final NoTitleSignInDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mTvTodayPoints = Utils.findRequiredViewAsType(source, R.id.tv_today_points, "field 'mTvTodayPoints'", TextView.class);
    target.mTvTomorrowPoints = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_points, "field 'mTvTomorrowPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    viewIvClose = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call onclick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    viewBtnSubmit = view;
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
    NoTitleSignInDialog target = this.target;
    // Because target is nulled on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTodayPoints = null;
    target.mTvTomorrowPoints = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // point back at the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
