/*
 * Binds the statistics fragment's views (text fields, recycler lists, section containers and a pie
 * chart) from a root view the caller passes in. It also wires the problem icon's click to the
 * fragment's onclick handler. unbind nulls every bound field and removes the listener, after which
 * this binding cannot be used again. There is no decor-view constructor, so the caller must supply
 * a view that already holds the whole layout.
 */
package education.comzechengeducation.mine.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.PieChart;

public class StudyDataDayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private StudyDataDayFragment target;

  /**
   * The only view given a listener; kept so that unbind can remove it.
   */
  private View viewStudyProblem;

  @UiThread
  public StudyDataDayFragment_ViewBinding(final StudyDataDayFragment target, View source) {
    // Stored first so that unbind has a target; every lookup below searches only inside source.
    this.target = target;

    View view;
    // Lookups run in order, and the first missing or mistyped id throws. The fields before it are
    // then already set and the rest stay unset.
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mRecyclerViewStatistics = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewStatistics, "field 'mRecyclerViewStatistics'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'mTvTodayTime'", TextView.class);
    target.mTvTodayDes = Utils.findRequiredViewAsType(source, R.id.tv_today_des, "field 'mTvTodayDes'", TextView.class);
    target.mTvIncreaseRatio = Utils.findRequiredViewAsType(source, R.id.tv_increase_ratio, "field 'mTvIncreaseRatio'", TextView.class);
    target.mTvIncreaseRatio1 = Utils.findRequiredViewAsType(source, R.id.tv_increase_ratio1, "field 'mTvIncreaseRatio1'", TextView.class);
    target.mConstraintLayoutAverage = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutAverage, "field 'mConstraintLayoutAverage'", ConstraintLayout.class);
    target.mConstraintLayoutStatistics = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutStatistics, "field 'mConstraintLayoutStatistics'", ConstraintLayout.class);
    target.mConstraintLayoutTime = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutTime, "field 'mConstraintLayoutTime'", ConstraintLayout.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mConstraintLayoutSlot = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutSlot, "field 'mConstraintLayoutSlot'", ConstraintLayout.class);
    target.mRecyclerViewSlot = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewSlot, "field 'mRecyclerViewSlot'", RecyclerView.class);
    target.mRecyclerViewDuration = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDuration, "field 'mRecyclerViewDuration'", RecyclerView.class);
    target.mConstraintLayoutDuration = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutDuration, "field 'mConstraintLayoutDuration'", ConstraintLayout.class);
    // The type check is against the custom PieChart widget, so the layout must declare that class
    // for this id.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.mLlStudyMakeTopic = Utils.findRequiredViewAsType(source, R.id.ll_study_make_topic, "field 'mLlStudyMakeTopic'", LinearLayout.class);
    target.mLlStudyPlayVideo = Utils.findRequiredViewAsType(source, R.id.ll_study_play_video, "field 'mLlStudyPlayVideo'", LinearLayout.class);
    target.mLlStudyReadArticle = Utils.findRequiredViewAsType(source, R.id.ll_study_read_article, "field 'mLlStudyReadArticle'", LinearLayout.class);
    target.mLlStudyOther = Utils.findRequiredViewAsType(source, R.id.ll_study_other, "field 'mLlStudyOther'", LinearLayout.class);
    target.mConstraintLayoutOverview = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutOverview, "field 'mConstraintLayoutOverview'", ConstraintLayout.class);
    target.mRecyclerViewOverview = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewOverview, "field 'mRecyclerViewOverview'", RecyclerView.class);
    target.mConstraintLayoutLocus = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutLocus, "field 'mConstraintLayoutLocus'", ConstraintLayout.class);
    target.mRecyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewWeek, "field 'mRecyclerViewWeek'", RecyclerView.class);
    target.mTvStudyCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_study_current_time, "field 'mTvStudyCurrentTime'", TextView.class);
    target.mTvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'mTvStudyTime'", TextView.class);
    target.mTvMaxTime = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'mTvMaxTime'", TextView.class);
    target.mConstraintLayoutMedal = Utils.findRequiredViewAsType(source, R.id.mConstraintLayoutMedal, "field 'mConstraintLayoutMedal'", ConstraintLayout.class);
    target.mRecyclerViewMedal = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewMedal, "field 'mRecyclerViewMedal'", RecyclerView.class);
    // Looked up without a cast because no field holds this view; the message therefore names only
    // the click method.
    view = Utils.findRequiredView(source, R.id.iv_study_problem, "method 'onclick'");
    viewStudyProblem = view;
    // The debouncing listener ignores further clicks that arrive before the previous one has been
    // handled, so rapid repeat taps call onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on; this onclick takes no arguments, unlike the preview
        // screen's handler.
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach viewStudyProblem after it was
    // nulled and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views of this root. They must
    // not be read again until the next bind.
    target.mRelativeLayout1 = null;
    target.mRecyclerViewStatistics = null;
    target.mRecyclerView = null;
    target.mTvMinute = null;
    target.mTvTodayTime = null;
    target.mTvTodayDes = null;
    target.mTvIncreaseRatio = null;
    target.mTvIncreaseRatio1 = null;
    target.mConstraintLayoutAverage = null;
    target.mConstraintLayoutStatistics = null;
    target.mConstraintLayoutTime = null;
    target.mTextView1 = null;
    target.mConstraintLayoutSlot = null;
    target.mRecyclerViewSlot = null;
    target.mRecyclerViewDuration = null;
    target.mConstraintLayoutDuration = null;
    target.mPieChart = null;
    target.mLlStudyMakeTopic = null;
    target.mLlStudyPlayVideo = null;
    target.mLlStudyReadArticle = null;
    target.mLlStudyOther = null;
    target.mConstraintLayoutOverview = null;
    target.mRecyclerViewOverview = null;
    target.mConstraintLayoutLocus = null;
    target.mRecyclerViewWeek = null;
    target.mTvStudyCurrentTime = null;
    target.mTvStudyTime = null;
    target.mTvMaxTime = null;
    target.mConstraintLayoutMedal = null;
    target.mRecyclerViewMedal = null;

    // Removing the listener stops the view from referencing the fragment through the anonymous
    // listener.
    viewStudyProblem.setOnClickListener(null);
    viewStudyProblem = null;
  }
}
