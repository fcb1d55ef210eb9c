/*
 * Binds the note menu's ten view fields from an inflated tree and sends clicks on four views (the
 * outer layout and the modify, delete and plan rows) to the dialog's onclick(View), which branches
 * on the view id. Each clickable view is also held here, so that unbind can clear its listener
 * after the fields are nulled. A lookup fails with an exception carrying its description text when
 * a required id is missing or the view has the wrong type.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseNoteDialog_ViewBinding implements Unbinder {
  private CourseNoteDialog target;

  private View viewRelativeLayout;

  private View viewLinearPlan;

  private View viewLinearModify;

  private View viewLinearDelect;

  @UiThread
  public CourseNoteDialog_ViewBinding(CourseNoteDialog target) {
    // With only the dialog given, lookups start at its window's decor view, so its content must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseNoteDialog_ViewBinding(final CourseNoteDialog target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once and then cast, and the
    // same reference is used for the listener.
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "field 'mRelativeLayout' and method 'onclick'");
    target.mRelativeLayout = Utils.castView(view, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    viewRelativeLayout = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until a
    // re-enable posted to the main thread has run, so a quick double tap on an item cannot reach
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    target.mIvModify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'mIvModify'", ImageView.class);
    target.mTvDelect = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    target.mIvDelect = Utils.findRequiredViewAsType(source, R.id.iv_delect, "field 'mIvDelect'", ImageView.class);
    // mView is declared as a plain View, so it needs no typed lookup.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.linear_plan, "field 'mLinearPlan' and method 'onclick'");
    target.mLinearPlan = Utils.castView(view, R.id.linear_plan, "field 'mLinearPlan'", LinearLayout.class);
    viewLinearPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'mTvPlan'", TextView.class);
    target.mIvPlan = Utils.findRequiredViewAsType(source, R.id.iv_plan, "field 'mIvPlan'", ImageView.class);
    // The modify and delete rows have no fields on the dialog; the binder's own references are the
    // only handles for detaching their listeners.
    view = Utils.findRequiredView(source, R.id.linear_modify, "method 'onclick'");
    viewLinearModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delect, "method 'onclick'");
    viewLinearDelect = view;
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
    CourseNoteDialog target = this.target;
    // A null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRelativeLayout = null;
    target.mTvModify = null;
    target.mIvModify = null;
    target.mTvDelect = null;
    target.mIvDelect = null;
    target.mView = null;
    target.mLinearPlan = null;
    target.mTvPlan = null;
    target.mIvPlan = null;

    // The anonymous listeners capture the dialog, so clearing them here drops the views'
    // references back to it.
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
    viewLinearPlan.setOnClickListener(null);
    viewLinearPlan = null;
    viewLinearModify.setOnClickListener(null);
    viewLinearModify = null;
    viewLinearDelect.setOnClickListener(null);
    viewLinearDelect = null;
  }
}
