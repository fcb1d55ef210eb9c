/*
 * Binds the activity's six annotated views from its layout and wires the two arrow buttons to
 * listener objects. unbind clears those fields and detaches the listeners. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set, as
 * onCreate does before calling ButterKnife.bind.
 */
package education.comzechengeducation.study.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class TodayCourseActivity_ViewBinding implements Unbinder {
  private TodayCourseActivity target;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public TodayCourseActivity_ViewBinding(TodayCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayCourseActivity_ViewBinding(final TodayCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted text only names the field or method in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mMonthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mMonthPager'", MonthPager.class);
    target.mTvDayYear = Utils.findRequiredViewAsType(source, R.id.tv_day_year, "field 'mTvDayYear'", TextView.class);
    target.mTvDayMonths = Utils.findRequiredViewAsType(source, R.id.tv_day_months, "field 'mTvDayMonths'", TextView.class);
    target.mClNotStudy = Utils.findRequiredViewAsType(source, R.id.cl_not_study, "field 'mClNotStudy'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onclick'");
    // The arrow views are kept so that unbind can remove their listeners.
    ivLeftView = view;
    view.setOnClickListener(new SeeAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onclick'");
    ivRightView = view;
    view.setOnClickListener(new NextMonthClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayCourseActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mMonthPager = null;
    target.mTvDayYear = null;
    target.mTvDayMonths = null;
    target.mClNotStudy = null;

    // The listeners are removed before the references are dropped, so the arrow views stop holding
    // the listener objects, which were built with this binding and the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
