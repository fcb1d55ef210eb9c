/*
 * Binds GetVersionDialog's views: it looks up the text, scroll and button views under a root view,
 * stores them in the dialog's fields, and routes both button clicks to onClickListener. unbind
 * clears them once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class GetVersionDialog_ViewBinding implements Unbinder {
  private GetVersionDialog target;

  private View mBtnCancelView;
  private View mBtnOkView;

  @UiThread
  public GetVersionDialog_ViewBinding(GetVersionDialog target) {
    // The dialog window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVersionDialog_ViewBinding(final GetVersionDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'mTvVersionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickListener'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    mBtnCancelView = view;
    // A debounced listener drops a rapid repeated tap on cancel or confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClickListener'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    mBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVersionDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mScrollView = null;
    target.mTvVersionNumber = null;
    target.mBtnCancel = null;
    target.mBtnOk = null;

    // Clears the button listeners so they no longer hold the dialog.
    mBtnCancelView.setOnClickListener(null);
    mBtnCancelView = null;
    mBtnOkView.setOnClickListener(null);
    mBtnOkView = null;
  }
}
