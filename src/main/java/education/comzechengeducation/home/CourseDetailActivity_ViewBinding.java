/*
 * Connects CourseDetailActivity to its layout through ButterKnife. The constructor looks up each
 * view by resource id and stores it in the activity's fields. It also attaches click listeners,
 * and every one of them forwards to the activity's single onclick(View) method. Views that only
 * carry a click handler, with no activity field, are still remembered in this object's own fields,
 * because unbind needs them to detach the listeners. unbind reverses the work once: it clears the
 * activity's fields, removes each listener, and throws if called again.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind. A null value here is what marks the
   * bindings as already cleared.
   */
  private CourseDetailActivity target;

  /**
   * Each view field below keeps the exact view that received a click listener. This lets unbind
   * call setOnClickListener(null) on it after the activity's own field has been nulled, or when
   * the activity has no field for it at all.
   */
  private View viewLlCollect;

  private View viewTvSubmit;

  private View viewLlAudition;

  private View viewTvCourseVipOpen;

  private View viewIvProblem;

  private View viewSupportingServices;

  private View viewLlKf;

  private View viewTvStartLearning;

  private View viewTvBugSubject;

  private View viewIvTitleLeft1;

  private View viewIvTitleRight1;

  /**
   * Binds against the window's decor view, the root of whatever setContentView installed. It must
   * therefore run after the content view is set, or the required lookups cannot find their ids.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view and searches its subtree by id. In ButterKnife a required lookup throws
   * IllegalStateException, quoting the description string, when the id is missing. The typed
   * variants also throw when the view is not of the expected class.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // Scratch variable for views that get both a field and a listener. The untyped lookup comes
    // first so the same instance can be cast for the field, saved for unbind and given its
    // listener.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The description names both the field and the method because this one view supplies
    // mLlCollect and also triggers onclick. That text is what appears in the error if ll_collect
    // is absent.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onclick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    viewLlCollect = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable step,
    // which is posted to the main thread after each accepted click, has run. A double tap
    // therefore reaches onclick once. Every listener here calls the same method with the clicked
    // view, so the activity must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mConstraintLayout3 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    target.mConstraintLayout4 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout4, "field 'mConstraintLayout4'", ConstraintLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'mTvClassHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audition, "field 'mLlAudition' and method 'onclick'");
    target.mLlAudition = Utils.castView(view, R.id.ll_audition, "field 'mLlAudition'", LinearLayout.class);
    viewLlAudition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mLinearLayoutSubject = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSubject, "field 'mLinearLayoutSubject'", LinearLayout.class);
    target.mRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    // Typed lookup: the view with this id must be a RoundImageView, or binding fails at
    // construction rather than later at use.
    target.mIvSystemClassDiscount = Utils.findRequiredViewAsType(source, R.id.iv_system_class_discount, "field 'mIvSystemClassDiscount'", RoundImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mIvEarlyBirdSpecial = Utils.findRequiredViewAsType(source, R.id.iv_early_bird_special, "field 'mIvEarlyBirdSpecial'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvKechengMoney = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_money, "field 'mTvKechengMoney'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
    target.mTvFromSystemClass = Utils.findRequiredViewAsType(source, R.id.tv_from_system_class, "field 'mTvFromSystemClass'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mTvCourseVipStates = Utils.findRequiredViewAsType(source, R.id.tv_course_vip_states, "field 'mTvCourseVipStates'", TextView.class);
    target.mTvCourseVipStates1 = Utils.findRequiredViewAsType(source, R.id.tv_course_vip_states1, "field 'mTvCourseVipStates1'", TextView.class);
    // In this block, tv_course_vip_open is the only view that gets a click handler. The two status
    // texts bound just above are display-only fields.
    view = Utils.findRequiredView(source, R.id.tv_course_vip_open, "field 'mTvCourseVipOpen' and method 'onclick'");
    target.mTvCourseVipOpen = Utils.castView(view, R.id.tv_course_vip_open, "field 'mTvCourseVipOpen'", TextView.class);
    viewTvCourseVipOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    target.mClSupportingServices = Utils.findRequiredViewAsType(source, R.id.cl_supporting_services, "field 'mClSupportingServices'", ConstraintLayout.class);
    target.mAutoSupportingServices = Utils.findRequiredViewAsType(source, R.id.auto_supporting_services, "field 'mAutoSupportingServices'", AutoFlowLayout.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mTvSchoolBegins = Utils.findRequiredViewAsType(source, R.id.tv_school_begins, "field 'mTvSchoolBegins'", TextView.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_problem, "field 'mIvProblem' and method 'onclick'");
    target.mIvProblem = Utils.castView(view, R.id.iv_problem, "field 'mIvProblem'", ImageView.class);
    viewIvProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // From here on, views are bound for clicks only. The activity has no field for them, so the
    // description names just the method, and the reference saved in this class is the only handle
    // unbind has.
    view = Utils.findRequiredView(source, R.id.view_supporting_services, "method 'onclick'");
    viewSupportingServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onclick'");
    viewLlKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_learning, "method 'onclick'");
    viewTvStartLearning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bug_subject, "method 'onclick'");
    viewTvBugSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Both title icons route through the same onclick as the page buttons, so the activity
    // distinguishes them only by view id.
    view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'onclick'");
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right1, "method 'onclick'");
    viewIvTitleRight1 = view;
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
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity. A repeated call sees null and throws instead of running twice.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the activity, so afterwards the activity holds no
    // view from this layout. Activity code reading these fields after unbind gets null.
    target.mLinearLayout = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mLlCollect = null;
    target.mTvCollect = null;
    target.mTvSubmit = null;
    target.mConstraintLayout = null;
    target.mConstraintLayout3 = null;
    target.mConstraintLayout4 = null;
    target.mTvCourseName = null;
    target.mTvClassHour = null;
    target.mLlAudition = null;
    target.mTvCourseTime = null;
    target.mLinearLayoutSubject = null;
    target.mRelativeLayout3 = null;
    target.mIvSystemClassDiscount = null;
    target.mImageView = null;
    target.mIvEarlyBirdSpecial = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvTip = null;
    target.mTvDay = null;
    target.mTvCourseType = null;
    target.mTvKechengMoney = null;
    target.mTvStudyCount = null;
    target.mTvFromSystemClass = null;
    target.mCountDownView = null;
    target.mLinearLayout2 = null;
    target.mTvCourseVipStates = null;
    target.mTvCourseVipStates1 = null;
    target.mTvCourseVipOpen = null;
    target.mFlVideo = null;
    target.mClSupportingServices = null;
    target.mAutoSupportingServices = null;
    target.mConstraintLayout1 = null;
    target.mTvSchoolBegins = null;
    target.mConstraintLayout2 = null;
    target.mTvExpiryDate = null;
    target.mIvProblem = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;

    // Listeners are removed through the references saved here, not the activity's fields, which
    // were just cleared. Each reference is then nulled so this object no longer holds the views.
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlAudition.setOnClickListener(null);
    viewLlAudition = null;
    viewTvCourseVipOpen.setOnClickListener(null);
    viewTvCourseVipOpen = null;
    viewIvProblem.setOnClickListener(null);
    viewIvProblem = null;
    viewSupportingServices.setOnClickListener(null);
    viewSupportingServices = null;
    viewLlKf.setOnClickListener(null);
    viewLlKf = null;
    viewTvStartLearning.setOnClickListener(null);
    viewTvStartLearning = null;
    viewTvBugSubject.setOnClickListener(null);
    viewTvBugSubject = null;
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewIvTitleRight1.setOnClickListener(null);
    viewIvTitleRight1 = null;
  }
}
