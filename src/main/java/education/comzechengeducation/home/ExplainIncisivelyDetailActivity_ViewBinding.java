/*
 * Links the view fields of ExplainIncisivelyDetailActivity to views in its layout, and sends taps
 * on the exercise and submit views to the activity's onclick method. The one-argument constructor
 * searches the window's decor view, so it can be used only after the activity's content view is
 * set. The two-argument form searches any root it is given. unbind nulls every field and detaches
 * both click listeners, and it can run only once per binding object.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
import education.comzechengeducation.widget.MyCustomNestedScrollView;
import education.comzechengeducation.widget.TitleView;

public class ExplainIncisivelyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ExplainIncisivelyDetailActivity target;

  /**
   * Kept so that unbind can detach the listener. The activity's own mTvExercise field is cleared
   * separately.
   */
  private View exerciseView;

  /**
   * The submit view has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View submitView;

  @UiThread
  public ExplainIncisivelyDetailActivity_ViewBinding(ExplainIncisivelyDetailActivity target) {
    // The decor view covers the whole window, so every id in the content view is found. Calling
    // this before the content view is set leaves the ids missing, and the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainIncisivelyDetailActivity_ViewBinding(final ExplainIncisivelyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent under source
    // or the view has a different class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyCustomNestedScrollView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.mRlTitle, "field 'mRlTitle'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mRlVideoCover = Utils.findRequiredViewAsType(source, R.id.rl_video_cover, "field 'mRlVideoCover'", RelativeLayout.class);
    target.mTvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'mTvAllNumber'", TextView.class);
    target.mTvBelonging = Utils.findRequiredViewAsType(source, R.id.tv_belonging, "field 'mTvBelonging'", TextView.class);
    target.mTvConditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'mTvConditions'", TextView.class);
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mView3 = Utils.findRequiredView(source, R.id.mView3, "field 'mView3'");
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mIvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.iv_teacher_icon, "field 'mIvTeacherIcon'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherCareer = Utils.findRequiredViewAsType(source, R.id.tv_teacher_career, "field 'mTvTeacherCareer'", TextView.class);
    target.mTvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'mTvTeacherIntroduction'", TextView.class);
    // The exercise view is found once and used for both the field and the listener. The
    // description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_exercise, "field 'mTvExercise' and method 'onclick'");
    // Checks the class of the view already found, rather than searching for it again.
    target.mTvExercise = Utils.castView(view, R.id.tv_exercise, "field 'mTvExercise'", TextView.class);
    exerciseView = view;
    // The debouncing listener ignores further taps until a re-enable step posted to the main
    // thread has run, so a rapid double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onclick with the tapped view, so onclick has to tell them
        // apart, for example by id.
        target.onclick(p0);
      }
    });
    target.mExplainIncisivelyVideo = Utils.findRequiredViewAsType(source, R.id.explain_incisively_video, "field 'mExplainIncisivelyVideo'", FrameLayout.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    // Only a listener is attached here; the activity stores no field for this view.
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
    ExplainIncisivelyDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.target = null;

    target.mScrollView = null;
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mTvName = null;
    target.mIvFirstImage = null;
    target.mRlTitle = null;
    target.mRelativeLayout = null;
    target.mRlVideoCover = null;
    target.mTvAllNumber = null;
    target.mTvBelonging = null;
    target.mTvConditions = null;
    target.mWebHtml = null;
    target.mView3 = null;
    target.mConstraintLayout1 = null;
    target.mIvTeacherIcon = null;
    target.mTvTeacherName = null;
    target.mTvTeacherCareer = null;
    target.mTvTeacherIntroduction = null;
    target.mTvExercise = null;
    target.mExplainIncisivelyVideo = null;
    target.mConstraintLayout2 = null;
    target.mLinearLayout2 = null;

    // Removes the listeners so these views can no longer call into the activity after unbind, then
    // drops the references.
    exerciseView.setOnClickListener(null);
    exerciseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
