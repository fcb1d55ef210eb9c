/*
 * Connects a CourseOpenVipActivity to the views of its layout: each view is looked up by id under
 * a root view and stored in the matching activity field, and clicks on four views are sent to the
 * activity's onclick method. The constructor does all of the lookups and listener setup in one
 * pass. unbind reverses this by clearing the fields and detaching the four listeners, so it must
 * run at most once after construction.
 */
package education.comzechengeducation.home.open;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class CourseOpenVipActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CourseOpenVipActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the next three fields serve the
   * same purpose for the other clickable views.
   */
  private View descriptionOfEquityView;

  private View topSubmitView;

  private View bugRecordView;

  private View submitView;

  @UiThread
  public CourseOpenVipActivity_ViewBinding(CourseOpenVipActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOpenVipActivity_ViewBinding(final CourseOpenVipActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which have to be held as plain views long
    // enough to get a listener.
    View view;
    // Each lookup fails at once if the id is absent or the view is not of the given type, and the
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewVip, "field 'mRecyclerViewVip'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLlNorOpenCouireVip = Utils.findRequiredViewAsType(source, R.id.ll_nor_open_couire_vip, "field 'mLlNorOpenCouireVip'", LinearLayout.class);
    target.mLlYesOpenCouireVip = Utils.findRequiredViewAsType(source, R.id.ll_yes_open_couire_vip, "field 'mLlYesOpenCouireVip'", LinearLayout.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The view is found as a plain View, then cast for the field, so one reference can serve the
    // field, the listener and the saved copy used by unbind.
    view = Utils.findRequiredView(source, R.id.tv_description_of_equity, "field 'mTvDescriptionOfEquity' and method 'onclick'");
    target.mTvDescriptionOfEquity = Utils.castView(view, R.id.tv_description_of_equity, "field 'mTvDescriptionOfEquity'", TextView.class);
    descriptionOfEquityView = view;
    // All four listeners forward the clicked view itself, so onclick has to tell the sources apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvElement = Utils.findRequiredViewAsType(source, R.id.tv_element, "field 'mTvElement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_submit, "field 'mTvTopSubmit' and method 'onclick'");
    target.mTvTopSubmit = Utils.castView(view, R.id.tv_top_submit, "field 'mTvTopSubmit'", TextView.class);
    topSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // This view and the submit view below only get a click handler and are never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_course_vip_bug_record, "method 'onclick'");
    bugRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else, so a second unbind call throws instead
    // of touching an activity that has already been released.
    CourseOpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mConstraintLayout = null;
    target.mRelativeLayout1 = null;
    target.mRecyclerViewVip = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mLlNorOpenCouireVip = null;
    target.mLlYesOpenCouireVip = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvDescriptionOfEquity = null;
    target.mTvQuestionTime = null;
    target.mTvMinute = null;
    target.mTvDay = null;
    target.mTvElement = null;
    target.mTvTopSubmit = null;
    target.mRelativeLayout = null;
    target.mToolBar = null;
    target.appBarLayout = null;

    // Detaching the listeners breaks the link from these views to the anonymous classes that
    // reference the activity.
    descriptionOfEquityView.setOnClickListener(null);
    descriptionOfEquityView = null;
    topSubmitView.setOnClickListener(null);
    topSubmitView = null;
    bugRecordView.setOnClickListener(null);
    bugRecordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
