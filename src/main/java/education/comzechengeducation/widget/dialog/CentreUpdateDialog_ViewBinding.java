/*
 * Looks up the update dialog's version-number and version-content text views and its two buttons
 * in an inflated view tree, and sets the matching fields on the dialog. Clicks on both buttons go
 * to the dialog's single onClickListener(View) method, which must tell them apart by view id. The
 * binder keeps its own references to the two clickable views so that unbind can detach their
 * listeners after clearing the dialog's fields; unbind may run only once per binder.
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

public class CentreUpdateDialog_ViewBinding implements Unbinder {
  private CentreUpdateDialog target;

  private View viewTvNotUpgrade;

  private View viewTvUpgradeNow;

  @UiThread
  public CentreUpdateDialog_ViewBinding(CentreUpdateDialog target) {
    // With no source view given, lookups start at the dialog window's decor view, so the dialog's
    // content must already be set on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentreUpdateDialog_ViewBinding(final CentreUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'mTvVersionNumber'", TextView.class);
    target.mTvVersionContent = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'mTvVersionContent'", TextView.class);
    // The description string is what the lookup reports in its exception when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_not_upgrade, "field 'mTvNotUpgrade' and method 'onClickListener'");
    target.mTvNotUpgrade = Utils.castView(view, R.id.tv_not_upgrade, "field 'mTvNotUpgrade'", TextView.class);
    viewTvNotUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // tv_upgrade_now is bound only for its click and has no field on the dialog, so
    // viewTvUpgradeNow is the only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.tv_upgrade_now, "method 'onClickListener'");
    viewTvUpgradeNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CentreUpdateDialog target = this.target;
    // target also acts as the bound flag: it is nulled on the first unbind, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionNumber = null;
    target.mTvVersionContent = null;
    target.mTvNotUpgrade = null;

    viewTvNotUpgrade.setOnClickListener(null);
    viewTvNotUpgrade = null;
    viewTvUpgradeNow.setOnClickListener(null);
    viewTvUpgradeNow = null;
  }
}
