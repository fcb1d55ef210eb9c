/*
 * Connects SystemClassActivity's layout to the activity using ButterKnife: it looks up each
 * required view by resource id, stores it in the activity's field, and hangs click listeners on
 * nine views. All nine listeners forward to the activity's single onclick(View) method. The
 * constructor must run on the UI thread after the activity's content view is set, because every
 * lookup is required and fails if its id is absent. The binding object and the activity share the
 * bound views until unbind() nulls the activity's fields, detaches every listener and marks the
 * binding spent.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

/**
 * Holds the activity and the clickable views so that unbind() can undo exactly what the
 * constructor wired up.
 */
public class SystemClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, and a null value is how a second unbind() call
   * is detected.
   */
  private SystemClassActivity target;

  /**
   * Each view* field keeps the view that got a listener, including the three click-only views that
   * have no field on the activity, so unbind() can still reach them.
   */
  private View viewLlCollect;

  private View viewLlAudition;

  private View viewTvSubmit;

  private View viewTvCourseVipOpen;

  private View viewTvStartLearning;

  private View viewIvProblem;

  private View viewSupportingServices;

  private View viewLlKf;

  private View viewTvBugSubject;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window;
   * setContentView must already have run or the first required lookup fails.
   */
  @UiThread
  public SystemClassActivity_ViewBinding(SystemClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemClassActivity_ViewBinding(final SystemClassActivity target, View source) {
    this.target = target;

    // Reused as scratch space for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType both finds and type-checks the view; the quoted string only names the
    // field in the failure message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvTrainImg = Utils.findRequiredViewAsType(source, R.id.iv_train_img, "field 'mIvTrainImg'", ImageView.class);
    // Views that carry a click handler are looked up untyped first and cast separately, so the
    // same View object can be stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onclick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    // Remembered here because the activity's field is nulled first in unbind(), while this
    // reference is still needed to remove the listener.
    viewLlCollect = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so rapid double taps here or on any other debounced view produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same onclick method receives clicks from all nine views, so it can only tell them
        // apart through the View passed in.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audition, "field 'mLlAudition' and method 'onclick'");
    target.mLlAudition = Utils.castView(view, R.id.ll_audition, "field 'mLlAudition'", LinearLayout.class);
    viewLlAudition = view;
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
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'mTvClassHour'", TextView.class);
    target.mTvKechengMoney = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_money, "field 'mTvKechengMoney'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mTvCourseVipStates = Utils.findRequiredViewAsType(source, R.id.tv_course_vip_states, "field 'mTvCourseVipStates'", TextView.class);
    target.mTvCourseVipStates1 = Utils.findRequiredViewAsType(source, R.id.tv_course_vip_states1, "field 'mTvCourseVipStates1'", TextView.class);
    // Follows the same field-plus-listener pattern as collect, audition and submit: find, cast,
    // remember, attach.
    view = Utils.findRequiredView(source, R.id.tv_course_vip_open, "field 'mTvCourseVipOpen' and method 'onclick'");
    target.mTvCourseVipOpen = Utils.castView(view, R.id.tv_course_vip_open, "field 'mTvCourseVipOpen'", TextView.class);
    viewTvCourseVipOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLinearLayoutSubject = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutSubject, "field 'mLinearLayoutSubject'", LinearLayout.class);
    target.mRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    // Typed as RoundImageView rather than ImageView, so the layout must use that widget class at
    // this id or the type check fails.
    target.mIvSystemClassDiscount = Utils.findRequiredViewAsType(source, R.id.iv_system_class_discount, "field 'mIvSystemClassDiscount'", RoundImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mIvEarlyBirdSpecial = Utils.findRequiredViewAsType(source, R.id.iv_early_bird_special, "field 'mIvEarlyBirdSpecial'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The activity's field is spelled mTVStartLearning, with a capital V, and the binding uses
    // that exact name.
    view = Utils.findRequiredView(source, R.id.tv_start_learning, "field 'mTVStartLearning' and method 'onclick'");
    target.mTVStartLearning = Utils.castView(view, R.id.tv_start_learning, "field 'mTVStartLearning'", TextView.class);
    viewTvStartLearning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mClSupportingServices = Utils.findRequiredViewAsType(source, R.id.cl_supporting_services, "field 'mClSupportingServices'", ConstraintLayout.class);
    target.mAutoSupportingServices = Utils.findRequiredViewAsType(source, R.id.auto_supporting_services, "field 'mAutoSupportingServices'", AutoFlowLayout.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mTvSchoolBegins = Utils.findRequiredViewAsType(source, R.id.tv_school_begins, "field 'mTvSchoolBegins'", TextView.class);
    target.mConstraintLayout3 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    target.mTvTeachingAddress = Utils.findRequiredViewAsType(source, R.id.tv_teaching_address, "field 'mTvTeachingAddress'", TextView.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_problem, "field 'mIvProblem' and method 'onclick'");
    target.mIvProblem = Utils.castView(view, R.id.iv_problem, "field 'mIvProblem'", ImageView.class);
    viewIvProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLinearTip = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'mLinearTip'", LinearLayout.class);
    // Bound only for its click; the activity has no field for it, so this binding's reference is
    // the only one kept.
    view = Utils.findRequiredView(source, R.id.view_supporting_services, "method 'onclick'");
    viewSupportingServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Click-only like view_supporting_services; its listener is removed in unbind() through
    // viewLlKf.
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onclick'");
    viewLlKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The last click-only view; after this, all nine listeners are attached.
    view = Utils.findRequiredView(source, R.id.tv_bug_subject, "method 'onclick'");
    viewTvBugSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; the activity's view fields are null afterwards, so
   * code that runs later must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SystemClassActivity target = this.target;
    // A second call lands here because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as spent even though the
    // remaining steps still use the local copy.
    this.target = null;

    // Nulling each bound field drops the activity's references to views of its hierarchy; the
    // order matches the binding order in the constructor.
    target.mTitleView = null;
    target.mLinearLayout = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mIvTrainImg = null;
    target.mLlCollect = null;
    target.mLlAudition = null;
    target.mTvCollect = null;
    target.mTvSubmit = null;
    target.mTvCourseName = null;
    target.mTvClassHour = null;
    target.mTvKechengMoney = null;
    target.mTvStudyCount = null;
    target.mConstraintLayout = null;
    target.mTvCourseTime = null;
    target.mLinearLayout2 = null;
    target.mTvCourseVipStates = null;
    target.mTvCourseVipStates1 = null;
    target.mTvCourseVipOpen = null;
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
    target.mCountDownView = null;
    target.mRecyclerView = null;
    target.mTVStartLearning = null;
    target.mClSupportingServices = null;
    target.mAutoSupportingServices = null;
    target.mConstraintLayout1 = null;
    target.mTvSchoolBegins = null;
    target.mConstraintLayout3 = null;
    target.mTvTeachingAddress = null;
    target.mConstraintLayout2 = null;
    target.mTvExpiryDate = null;
    target.mTextView1 = null;
    target.mIvProblem = null;
    target.mLinearTip = null;

    // Each listener captures the activity through the final target parameter, so removing it
    // breaks the reference from the view back to the activity. These fields were set
    // unconditionally in the constructor, so none is null here after a completed bind.
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlAudition.setOnClickListener(null);
    viewLlAudition = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvCourseVipOpen.setOnClickListener(null);
    viewTvCourseVipOpen = null;
    viewTvStartLearning.setOnClickListener(null);
    viewTvStartLearning = null;
    viewIvProblem.setOnClickListener(null);
    viewIvProblem = null;
    viewSupportingServices.setOnClickListener(null);
    viewSupportingServices = null;
    viewLlKf.setOnClickListener(null);
    viewLlKf = null;
    // The final pair: after this, the binding holds no views and no activity.
    viewTvBugSubject.setOnClickListener(null);
    viewTvBugSubject = null;
  }
}
