/*
 * Connects the indicator, view pager and online-question container of QuestionSearchResultFragment
 * to views found by id and type in the given root, and nulls them on unbind. ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class QuestionSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until the first unbind, which sets it to null.
   */
  private QuestionSearchResultFragment target;

  @UiThread
  public QuestionSearchResultFragment_ViewBinding(QuestionSearchResultFragment target,
      View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mFlOnLineQuestion = Utils.findRequiredViewAsType(source, R.id.fl_online_question, "field 'mFlOnLineQuestion'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSearchResultFragment target = this.target;
    // Because target is cleared before the fields, calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mFlOnLineQuestion = null;
  }
}
