/*
 * Connects a CourseQuizDetailActivity to the views of its layout and sends taps on five of them to
 * the activity's onclick method. Twenty-four views are found by id, cast and stored in activity
 * fields. The five tappable views are also kept in this object, each with a debounced listener.
 * This lets unbind null the activity's fields first and still detach every listener afterwards.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyNorNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;

/**
 * The activity field is non-null only between construction and unbind, which is how unbind detects
 * a repeated call.
 */
public class CourseQuizDetailActivity_ViewBinding implements Unbinder {
  private CourseQuizDetailActivity activity;

  /**
   * This and the next four fields hold the tappable views so their listeners can still be removed
   * after unbind has nulled the activity's own fields.
   */
  private View medalIconView;

  private View userProblemIconView;

  private View adoptMedalIconView;

  private View adoptUserProblemIconView;

  private View constraintLayoutView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the
   * activity's content view must already be set, or the first required lookup fails and the
   * constructor throws.
   */
  @UiThread
  public CourseQuizDetailActivity_ViewBinding(CourseQuizDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with the quoted field description in its
   * message, when the id is absent under source or the view cannot be cast; fields set before the
   * failure stay set and later views get no listener.
   */
  @UiThread
  public CourseQuizDetailActivity_ViewBinding(CourseQuizDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mMyDownNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mMyDownNestedScrollView, "field 'mMyDownNestedScrollView'", MyNorNestedScrollView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTvQuizTitle = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title, "field 'mTvQuizTitle'", TextView.class);
    activity.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    activity.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
    activity.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // Found as a plain View so the same object is cast into the field, given the listener and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_medal_icon, "field 'mIvMedalIcon' and method 'onclick'");
    activity.mIvMedalIcon = Utils.castView(view, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    medalIconView = view;
    // The listener holds the activity parameter captured here, not the field, so it still reaches
    // the activity after the field is cleared unless it is removed; a second tap before the main
    // thread runs the re-enable step is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    activity.mTvQuizContent = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'mTvQuizContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon' and method 'onclick'");
    // Cast to RoundImageView rather than ImageView, so the view with this id must be that widget
    // or a subclass of it.
    activity.mIvUserProblemIcon = Utils.castView(view, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", RoundImageView.class);
    userProblemIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    activity.mIvAdoptUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_adopt_user_icon, "field 'mIvAdoptUserIcon'", ImageView.class);
    activity.mIvAdoptCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_adopt_course_vip_angle_mark, "field 'mIvAdoptCourseVipAngleMark'", ImageView.class);
    activity.mTvAdoptUserName = Utils.findRequiredViewAsType(source, R.id.tv_adopt_user_name, "field 'mTvAdoptUserName'", TextView.class);
    activity.mTvAnswerStatus = Utils.findRequiredViewAsType(source, R.id.tv_answer_status, "field 'mTvAnswerStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_adopt_medal_icon, "field 'mIvAdoptMedalIcon' and method 'onclick'");
    activity.mIvAdoptMedalIcon = Utils.castView(view, R.id.iv_adopt_medal_icon, "field 'mIvAdoptMedalIcon'", ImageView.class);
    adoptMedalIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mTvAdoptUserTime = Utils.findRequiredViewAsType(source, R.id.tv_adopt_user_time, "field 'mTvAdoptUserTime'", TextView.class);
    activity.mTvAdoptContent = Utils.findRequiredViewAsType(source, R.id.tv_adopt_content, "field 'mTvAdoptContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_adopt_user_problem_icon, "field 'mIvAdoptUserProblemIcon' and method 'onclick'");
    activity.mIvAdoptUserProblemIcon = Utils.castView(view, R.id.iv_adopt_user_problem_icon, "field 'mIvAdoptUserProblemIcon'", RoundImageView.class);
    adoptUserProblemIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onclick(v);
      }
    });
    activity.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout3, "field 'mLinearLayout3'", LinearLayout.class);
    activity.mLinearLayout4 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout4, "field 'mLinearLayout4'", LinearLayout.class);
    activity.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    activity.mTvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_not_answer, "field 'mTvNotAnswer'", TextView.class);
    // A whole ConstraintLayout is made tappable, so taps on it that no clickable child consumes
    // reach onclick.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2' and method 'onclick'");
    activity.mConstraintLayout2 = Utils.castView(view, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    constraintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this same method, passing the tapped view.
        activity.onclick(v);
      }
    });
  }

  /**
   * Overrides must call super so the five listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseQuizDetailActivity target = activity;
    // A second call sees the null field and throws, so unbind must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Clears all twenty-four view fields set by the constructor, so the activity no longer holds
    // the views once unbound.
    target.mMyDownNestedScrollView = null;
    target.mRecyclerView = null;
    target.mTvQuizTitle = null;
    target.mIvUserIcon = null;
    target.mIvCourseVipAngleMark = null;
    target.mTvUserName = null;
    target.mIvMedalIcon = null;
    target.mTvUserTime = null;
    target.mTvQuizContent = null;
    target.mIvUserProblemIcon = null;
    target.mLinearLayout2 = null;
    target.mIvAdoptUserIcon = null;
    target.mIvAdoptCourseVipAngleMark = null;
    target.mTvAdoptUserName = null;
    target.mTvAnswerStatus = null;
    target.mIvAdoptMedalIcon = null;
    target.mTvAdoptUserTime = null;
    target.mTvAdoptContent = null;
    target.mIvAdoptUserProblemIcon = null;
    target.mLinearLayout3 = null;
    target.mLinearLayout4 = null;
    target.mTextView1 = null;
    target.mTvNotAnswer = null;
    target.mConstraintLayout2 = null;

    // Detaching each listener releases its captured activity reference; the views are reached
    // through fields of this object because the activity's fields above are already null.
    medalIconView.setOnClickListener(null);
    medalIconView = null;
    userProblemIconView.setOnClickListener(null);
    userProblemIconView = null;
    adoptMedalIconView.setOnClickListener(null);
    adoptMedalIconView = null;
    adoptUserProblemIconView.setOnClickListener(null);
    adoptUserProblemIconView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
