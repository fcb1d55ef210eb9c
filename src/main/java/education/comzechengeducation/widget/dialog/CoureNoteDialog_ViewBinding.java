/*
 * Binds CoureNoteDialog's views: it looks up each required view under a root view, stores it in
 * the dialog's matching field, and routes clicks on the layout and both text views to the dialog's
 * onclick. unbind clears those fields and listeners and can be called only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CoureNoteDialog_ViewBinding implements Unbinder {
  private CoureNoteDialog target;

  private View mRelativeLayoutView;
  private View mTvModifyView;
  private View mTvDelectView;

  @UiThread
  public CoureNoteDialog_ViewBinding(CoureNoteDialog target) {
    // Uses the dialog window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoureNoteDialog_ViewBinding(final CoureNoteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onclick'");
    target.mRelativeLayout = Utils.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener later.
    mRelativeLayoutView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been fully handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onclick'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    mTvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'mTvDelect' and method 'onclick'");
    target.mTvDelect = Utils.castView(view, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    mTvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // mView is stored as a plain View, so no cast or listener is needed.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureNoteDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRelativeLayout = null;
    target.mTvModify = null;
    target.mTvDelect = null;
    target.mView = null;

    // Removing the listeners drops their references to the dialog held through the anonymous
    // classes.
    mRelativeLayoutView.setOnClickListener(null);
    mRelativeLayoutView = null;
    mTvModifyView.setOnClickListener(null);
    mTvModifyView = null;
    mTvDelectView.setOnClickListener(null);
    mTvDelectView = null;
  }
}
