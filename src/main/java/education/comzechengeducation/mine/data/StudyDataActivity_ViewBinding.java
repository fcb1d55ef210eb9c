/*
 * Fills the study data screen's title bar, tab indicator and pager fields from a root view, and
 * nulls them again on unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package education.comzechengeducation.mine.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class StudyDataActivity_ViewBinding implements Unbinder {
  private StudyDataActivity target;

  @UiThread
  public StudyDataActivity_ViewBinding(StudyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyDataActivity_ViewBinding(StudyDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of these three views fails at bind time.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataActivity target = this.target;
    // Unbinding a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
