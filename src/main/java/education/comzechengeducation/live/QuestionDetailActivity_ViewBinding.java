/*
 * Binds the question-detail screen: finds each view by id under a root, assigns it to an activity
 * field, and routes clicks on the constraint layout and the two xunzhang icons to the activity's
 * single onclick method. The constructor does all the lookup in one pass, and unbind reverses it
 * once by nulling each activity field and then removing the three click listeners. The three
 * clickable views are also held in this object, so unbind can still reach them after the
 * activity's fields have been cleared.
 */
package education.comzechengeducation.live;

import android.view.View;
import android.widget.ImageView;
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
import education.comzechengeducation.widget.MyNestedScrollView;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the binding as already cleared.
   */
  private QuestionDetailActivity target;

  /**
   * These three views keep their click listeners, and these references are how unbind later
   * removes them.
   */
  private View constraintLayoutView;
  private View xunZhangIconView;
  private View answerXunZhangIconView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The decor view is the lookup root, so the activity's layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType locates the view and checks its class; it throws, naming the quoted
    // field, if the id is missing or the type does not match.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up untyped first and then
    // cast; the untyped reference is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onclick'");
    target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    // Debouncing drops a click that follows an earlier one too quickly, so a double tap reaches
    // onclick at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mLinearLayoutTemp = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutTemp, "field 'mLinearLayoutTemp'", LinearLayout.class);
    target.mTvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'mTvUserTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mTvUserProblem = Utils.findRequiredViewAsType(source, R.id.tv_user_problem, "field 'mTvUserProblem'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
    target.mIvUserProblemIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", ImageView.class);
    target.mTvContentTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_content_title2, "field 'mTvContentTitle2'", TextView.class);
    target.mTvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'mTvAnswerName'", TextView.class);
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mTvAnswerProblem = Utils.findRequiredViewAsType(source, R.id.tv_answer_problem, "field 'mTvAnswerProblem'", TextView.class);
    target.mIvAnswerIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_icon, "field 'mIvAnswerIcon'", ImageView.class);
    target.mIvAnswerCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_answer_course_vip_angle_mark, "field 'mIvAnswerCourseVipAngleMark'", ImageView.class);
    target.mTvAnswerProblemIcon = Utils.findRequiredViewAsType(source, R.id.iv_answer_problem_icon, "field 'mTvAnswerProblemIcon'", ImageView.class);
    // Same find, cast and listen sequence as the layout above; this icon and the next one both
    // call onclick, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_xunzhang_icon, "field 'mIvXunZhangIcon' and method 'onclick'");
    target.mIvXunZhangIcon = Utils.castView(view, R.id.iv_xunzhang_icon, "field 'mIvXunZhangIcon'", ImageView.class);
    xunZhangIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_answer_xunzhang_icon, "field 'mIvAnswerXunZhangIcon' and method 'onclick'");
    target.mIvAnswerXunZhangIcon = Utils.castView(view, R.id.iv_answer_xunzhang_icon, "field 'mIvAnswerXunZhangIcon'", ImageView.class);
    answerXunZhangIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The remaining views are display-only: they are assigned to fields but get no listeners.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mIvBigPhono = Utils.findRequiredViewAsType(source, R.id.iv_big_phono, "field 'mIvBigPhono'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails at the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy; each field
    // set in the constructor is cleared here.
    target.mTitleView = null;
    target.mRefreshLoadMoreLayout = null;
    target.scrollView = null;
    target.mRecyclerView = null;
    target.mConstraintLayout = null;
    target.mLinearLayoutTemp = null;
    target.mTvUserTitle = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mTvUserProblem = null;
    target.mIvUserIcon = null;
    target.mIvCourseVipAngleMark = null;
    target.mIvUserProblemIcon = null;
    target.mTvContentTitle2 = null;
    target.mTvAnswerName = null;
    target.mTvAnswerTime = null;
    target.mTvAnswerProblem = null;
    target.mIvAnswerIcon = null;
    target.mIvAnswerCourseVipAngleMark = null;
    target.mTvAnswerProblemIcon = null;
    target.mIvXunZhangIcon = null;
    target.mIvAnswerXunZhangIcon = null;
    target.mRelativeLayout = null;
    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mIvBigPhono = null;

    // Listeners are detached through this object's stored view references, because the matching
    // activity fields were nulled above.
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
    xunZhangIconView.setOnClickListener(null);
    xunZhangIconView = null;
    answerXunZhangIconView.setOnClickListener(null);
    answerXunZhangIconView = null;
  }
}
