/*
 * Wires the views of the detail screen into the fields of a StarchDetailActivity and sends taps on
 * nine views to its single onclick(View) method. The constructor finds each view by resource id
 * under a root view and casts it to the declared field type. For each clickable view it installs a
 * DebouncingOnClickListener that forwards the tap to onclick, and it keeps the view in a private
 * field so unbind can detach the listener later. unbind may run only once, and after it the
 * activity's bound fields are null.
 */
package education.comzechengeducation.question.starch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.view.SlideSwitch;
import education.comzechengeducation.widget.BlurringView;
import education.comzechengeducation.widget.CircleProgress;
import education.comzechengeducation.widget.CircleProgressView1;

public class StarchDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity that receives the bindings. The constructor sets it and unbind clears it,
   * so a null value here means the bindings are already released.
   */
  private StarchDetailActivity target;

  /**
   * These references exist so that unbind can remove the click listeners. Four of them (title
   * left, examination site directory, AI read and relative layout 1) have no matching activity
   * field and serve only to route clicks.
   */
  private View tvTitleRightView;
  private View tvKeepInMindThatView;
  private View blurringView;
  private View relativeLayout2View;
  private View aiReadPlayListView;
  private View titleLeftView;
  private View examinationSiteDirectoryView;
  private View aiReadView;
  private View relativeLayout1View;

  @UiThread
  public StarchDetailActivity_ViewBinding(StarchDetailActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must already be
    // set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarchDetailActivity_ViewBinding(final StarchDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView and then castView produce one View object,
    // which is both assigned to the activity field and stored for listener cleanup.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type. The quoted string names the field in that error message.
    target.mClTitleView = Utils.findRequiredViewAsType(source, R.id.cl_titleView, "field 'mClTitleView'", ConstraintLayout.class);
    target.mSlideSwitch = Utils.findRequiredViewAsType(source, R.id.mSlideSwitch, "field 'mSlideSwitch'", SlideSwitch.class);
    target.mTvStarchTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvStarchTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onclick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it. That gate is shared by all instances, so a quick double tap on any of these views
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler. The view passed in is the only thing that
        // tells it which control was tapped.
        target.onclick(p0);
      }
    });
    target.mTvKeepInMindThatCount = Utils.findRequiredViewAsType(source, R.id.tv_keep_in_mind_that_count, "field 'mTvKeepInMindThatCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_keep_in_mind_that, "field 'mTvKeepInMindThat' and method 'onclick'");
    target.mTvKeepInMindThat = Utils.castView(view, R.id.tv_keep_in_mind_that, "field 'mTvKeepInMindThat'", TextView.class);
    tvKeepInMindThatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView' and method 'onclick'");
    target.mBlurringView = Utils.castView(view, R.id.blurring_view, "field 'mBlurringView'", BlurringView.class);
    blurringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mIvOpenPlay = Utils.findRequiredViewAsType(source, R.id.iv_open_play, "field 'mIvOpenPlay'", ImageView.class);
    target.mLlSuspension = Utils.findRequiredViewAsType(source, R.id.ll_suspension, "field 'mLlSuspension'", LinearLayout.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'mCircleProgress'", CircleProgress.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mTvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'mTvPlayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRelativeLayout2, "field 'mRelativeLayout2' and method 'onclick'");
    target.mRelativeLayout2 = Utils.castView(view, R.id.mRelativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    relativeLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mIvPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mIvPlayState'", ImageView.class);
    target.mCircleProgressView2 = Utils.findRequiredViewAsType(source, R.id.mCircleProgressView2, "field 'mCircleProgressView2'", CircleProgressView1.class);
    target.animationLoading = Utils.findRequiredViewAsType(source, R.id.animation_loading, "field 'animationLoading'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.iv_ai_read_play_list, "field 'mIvAiReadPlayList' and method 'onclick'");
    target.mIvAiReadPlayList = Utils.castView(view, R.id.iv_ai_read_play_list, "field 'mIvAiReadPlayList'", ImageView.class);
    aiReadPlayListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view is looked up only for its click. The activity has no field for it, so only the
    // listener and the cleanup reference are kept.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onclick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_site_directory, "method 'onclick'");
    examinationSiteDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai_read, "method 'onclick'");
    aiReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelativeLayout1, "method 'onclick'");
    relativeLayout1View = view;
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
    // A local copy lets the activity's fields be nulled after this.target has been cleared.
    StarchDetailActivity target = this.target;
    // A second unbind call finds target null and throws, so each binding must be released exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so this instance counts as released before the remaining cleanup runs.
    this.target = null;

    // Nulls every view field that the constructor assigned, so the activity no longer holds these
    // views after unbind.
    target.mClTitleView = null;
    target.mSlideSwitch = null;
    target.mTvStarchTitle = null;
    target.mTvTitleRight = null;
    target.mTvKeepInMindThatCount = null;
    target.mTvKeepInMindThat = null;
    target.mViewPager = null;
    target.mProgressBar = null;
    target.mBlurringView = null;
    target.mIvOpenPlay = null;
    target.mLlSuspension = null;
    target.mCircleProgress = null;
    target.mAnimationView = null;
    target.mTvPlayName = null;
    target.mRelativeLayout2 = null;
    target.mIvPlayState = null;
    target.mCircleProgressView2 = null;
    target.animationLoading = null;
    target.mIvAiReadPlayList = null;

    // Each listener is removed before its reference is dropped. After this the views no longer
    // hold the anonymous listeners, which capture the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvKeepInMindThatView.setOnClickListener(null);
    tvKeepInMindThatView = null;
    blurringView.setOnClickListener(null);
    blurringView = null;
    relativeLayout2View.setOnClickListener(null);
    relativeLayout2View = null;
    aiReadPlayListView.setOnClickListener(null);
    aiReadPlayListView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    examinationSiteDirectoryView.setOnClickListener(null);
    examinationSiteDirectoryView = null;
    aiReadView.setOnClickListener(null);
    aiReadView = null;
    relativeLayout1View.setOnClickListener(null);
    relativeLayout1View = null;
  }
}
