/*
 * Binds the views of a course detail screen into fields of CoureDetailActivity and wires seven
 * clickable views to its single onclick method, using the Butter Knife runtime helpers. The
 * constructor looks up every view by resource id under a root view and casts each one to the type
 * of the field it fills. It also keeps its own references to the clickable views. unbind reverses
 * this: it nulls every view field on the activity and detaches each click listener, after which
 * the binding cannot be used again. The constructor must run once the layout is in place, and
 * unbind at most once after that.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.CustomViewPager;
import education.comzechengeducation.widget.MyCustomNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class CoureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CoureDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity's fields because four of them
   * (view_supporting_services, ll_kf and the two title icons) have no activity field at all.
   * unbind needs a reference to every one of them to remove its listener.
   */
  private View viewLlCollect;

  private View viewTvSubmit;

  private View viewLlAudition;

  private View viewSupportingServices;

  private View viewLlKf;

  private View viewIvTitleLeft1;

  private View viewIvTitleRight1;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public CoureDetailActivity_ViewBinding(CoureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is looked up under source. If an id is missing from the layout, or its view has an
   * incompatible type, the helper throws with the quoted field or method name in the message, so
   * the layout and the activity's field types must agree.
   */
  @UiThread
  public CoureDetailActivity_ViewBinding(final CoureDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, whether or not it also fills a field.
    View view;
    target.insideFixedBarParent = Utils.findRequiredViewAsType(source, R.id.inside_fixed_bar_parent, "field 'insideFixedBarParent'", LinearLayout.class);
    target.llFixed = Utils.findRequiredViewAsType(source, R.id.ll_fixed_parent, "field 'llFixed'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyCustomNestedScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    // Click targets are fetched as a plain View first so that one reference can both be stored for
    // unbind and get a listener; the cast for the activity field happens separately.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onclick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    viewLlCollect = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread runs the re-enable step it posts. A fast double tap therefore reaches onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same onclick, so the activity has to tell
        // them apart itself, for example by v.getId().
        target.onclick(v);
      }
    });
    // tv_collect is bound as a field only and gets no listener; taps on it reach onclick only if
    // they fall inside ll_collect's bounds and are not consumed by the text view.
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
    target.mTvCoureName = Utils.findRequiredViewAsType(source, R.id.tv_coure_name, "field 'mTvCoureName'", TextView.class);
    target.mTvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'mTvClassHour'", TextView.class);
    // ll_audition is handled like ll_collect: it fills a field, is stored for unbind and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_audition, "field 'mLlAudition' and method 'onclick'");
    target.mLlAudition = Utils.castView(view, R.id.ll_audition, "field 'mLlAudition'", LinearLayout.class);
    viewLlAudition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvCoureTime = Utils.findRequiredViewAsType(source, R.id.tv_coure_time, "field 'mTvCoureTime'", TextView.class);
    target.mRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    target.mIvSystemClassDiscount = Utils.findRequiredViewAsType(source, R.id.iv_system_class_discount, "field 'mIvSystemClassDiscount'", RoundImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mIvEarlyBirdSpecial = Utils.findRequiredViewAsType(source, R.id.iv_early_bird_special, "field 'mIvEarlyBirdSpecial'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvCoureType = Utils.findRequiredViewAsType(source, R.id.tv_coure_type, "field 'mTvCoureType'", TextView.class);
    target.mTvKechengMoney = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_money, "field 'mTvKechengMoney'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
    target.mTvFromSystemClass = Utils.findRequiredViewAsType(source, R.id.tv_from_system_class, "field 'mTvFromSystemClass'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.mClSupportingServices = Utils.findRequiredViewAsType(source, R.id.cl_supporting_services, "field 'mClSupportingServices'", ConstraintLayout.class);
    target.mAutoSupportingServices = Utils.findRequiredViewAsType(source, R.id.auto_supporting_services, "field 'mAutoSupportingServices'", AutoFlowLayout.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mTvSchoolBegins = Utils.findRequiredViewAsType(source, R.id.tv_school_begins, "field 'mTvSchoolBegins'", TextView.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    target.mRlVideoCover = Utils.findRequiredViewAsType(source, R.id.rl_video_cover, "field 'mRlVideoCover'", RelativeLayout.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'videoCover'", ImageView.class);
    target.mLlLivePlay = Utils.findRequiredViewAsType(source, R.id.ll_live_play, "field 'mLlLivePlay'", LinearLayout.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'mIvPlay'", ImageView.class);
    // mView is bound without a type check because the field accepts any View.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    // This view gets only a listener. The message names just the method, and no activity field is
    // set, so viewSupportingServices is the only reference to it held here.
    view = Utils.findRequiredView(source, R.id.view_supporting_services, "method 'onclick'");
    viewSupportingServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // ll_kf, like the two title icons after it, is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onclick'");
    viewLlKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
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

  /**
   * Clears the bindings in a fixed order. this.target goes first, so a second call stops at the
   * null check instead of touching cleared views. The activity's view fields come next, and the
   * listeners last.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoureDetailActivity target = this.target;
    // Reached when unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.insideFixedBarParent = null;
    target.llFixed = null;
    target.mLinearLayout = null;
    target.mScrollView = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mLlCollect = null;
    target.mTvCollect = null;
    target.mTvSubmit = null;
    target.mConstraintLayout = null;
    target.mConstraintLayout3 = null;
    target.mConstraintLayout4 = null;
    target.mTvCoureName = null;
    target.mTvClassHour = null;
    target.mLlAudition = null;
    target.mTvCoureTime = null;
    target.mRelativeLayout3 = null;
    target.mIvSystemClassDiscount = null;
    target.mImageView = null;
    target.mIvEarlyBirdSpecial = null;
    target.mTvPrice = null;
    target.mTvOriginalPrice = null;
    target.mTvTip = null;
    target.mTvDay = null;
    target.mTvCoureType = null;
    target.mTvKechengMoney = null;
    target.mTvStudyCount = null;
    target.mTvFromSystemClass = null;
    target.mCountDownView = null;
    target.mClSupportingServices = null;
    target.mAutoSupportingServices = null;
    target.mConstraintLayout1 = null;
    target.mTvSchoolBegins = null;
    target.mConstraintLayout2 = null;
    target.mTvExpiryDate = null;
    target.mRlVideoCover = null;
    target.videoCover = null;
    target.mLlLivePlay = null;
    target.mTvVideoName = null;
    target.mTvPlayTime = null;
    target.mIvPlay = null;
    target.mView = null;

    // Each anonymous listener captures target, so removing them breaks the link from each view
    // back to the activity before the stored view references are dropped.
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlAudition.setOnClickListener(null);
    viewLlAudition = null;
    viewSupportingServices.setOnClickListener(null);
    viewSupportingServices = null;
    viewLlKf.setOnClickListener(null);
    viewLlKf = null;
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewIvTitleRight1.setOnClickListener(null);
    viewIvTitleRight1 = null;
  }
}
