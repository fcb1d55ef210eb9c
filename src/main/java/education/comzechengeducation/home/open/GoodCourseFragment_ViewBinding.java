/*
 * Binds GoodCourseFragment's tab indicator and pager fields to views found by id under the
 * fragment's root view, and clears both fields on unbind. A view that is missing or of the wrong
 * type makes construction fail.
 */
package education.comzechengeducation.home.open;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class GoodCourseFragment_ViewBinding implements Unbinder {
  private GoodCourseFragment target;

  @UiThread
  public GoodCourseFragment_ViewBinding(GoodCourseFragment target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so unbind works only once and a second call throws.
    GoodCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
