/*
 * Connects the pay sheet's six view fields to views in an inflated tree and routes taps on the
 * close icon and the submit button to the dialog's onclick(View), which branches on their ids.
 * Neither clickable view has a field on the dialog, so the binder keeps its own references to them
 * for unbind. unbind nulls the fields, then clears both listeners, and throws if it is called a
 * second time.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseVipPayDialog_ViewBinding implements Unbinder {
  private CourseVipPayDialog target;

  private View viewIvClose;

  private View viewTvSubmit;

  @UiThread
  public CourseVipPayDialog_ViewBinding(CourseVipPayDialog target) {
    // Without an explicit source, lookups begin at the dialog window's decor view, so the dialog's
    // content must be attached first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVipPayDialog_ViewBinding(final CourseVipPayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the described field, when the id is missing or the view is of
    // another type.
    target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewVip, "field 'mRecyclerViewVip'", RecyclerView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'mTvClause'", TextView.class);
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    viewTvSubmit = view;
    // Both listeners share one debounce, so taps on close and on submit that arrive before the
    // posted re-enable runs cannot both reach onclick.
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
    CourseVipPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.mRecyclerViewVip = null;
    target.mTvCourseName = null;
    target.mTvOrderTime = null;
    target.mTvClause = null;
    target.mRgPay = null;
    target.mLinearLayout1 = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
