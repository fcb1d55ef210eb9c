/*
 * Wires AskQuestionActivity's layout into its fields and click handling with ButterKnife. The
 * constructor looks up each view by resource id, casts it to the field's declared type and assigns
 * it straight into the activity, failing at once if a required view is missing or has the wrong
 * type. Seven bottom-bar RelativeLayouts also get a debounced click listener that forwards to the
 * activity's single onclick method, and this class keeps each of those views in its own field.
 * unbind reverses the work: it clears the activity's view fields, then detaches the seven
 * listeners through the kept references. Construct once after the layout is in place, and call
 * unbind at most once.
 */
package education.comzechengeducation.question.question;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.TitleView;

//AskQuestionActivity 的 ButterKnife 视图绑定
public class AskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private AskQuestionActivity target;

  /**
   * The seven clickable bottom-bar views are kept here, apart from the activity's fields, so
   * unbind can still reach them to detach their listeners after the activity's own fields have
   * been nulled.
   */
  private View viewBottomCollect;

  private View viewBottomNote;

  private View viewBottomReview;

  private View viewBottomRedo;

  private View viewBottomSubmit;

  private View viewBottomVideo;

  private View viewBottomMore;

  /**
   * Binds against the window's decor view, so the whole window tree is searched. The activity's
   * content view must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup below is relative to source, so source must contain
   * every listed id.
   */
  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the uncast View so the same instance can be cast
    // into the activity field, remembered in this class, and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // under source. A layout change that drops any of these ids therefore fails here, not later as
    // a null.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTvPresentMun = Utils.findRequiredViewAsType(source, R.id.tv_present_mun, "field 'mTvPresentMun'", TextView.class);
    target.mTvAllMun = Utils.findRequiredViewAsType(source, R.id.tv_all_mun, "field 'mTvAllMun'", TextView.class);
    target.mTvQuestionPro = Utils.findRequiredViewAsType(source, R.id.tv_question_pro, "field 'mTvQuestionPro'", TextView.class);
    target.EyeView = Utils.findRequiredViewAsType(source, R.id.view_eye, "field 'EyeView'", ImageView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The description names both the field and the onclick method, so a missing view's error
    // message points at both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_bottom_collect, "field 'mRlBottomCollect' and method 'onclick'");
    target.mRlBottomCollect = Utils.castView(view, R.id.rl_bottom_collect, "field 'mRlBottomCollect'", RelativeLayout.class);
    viewBottomCollect = view;
    // The anonymous listener captures target, so it keeps the activity reachable from the view
    // until unbind removes it. DebouncingOnClickListener filters out rapid repeated clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven bottom buttons share this one handler. The clicked view v is the only input
        // that tells them apart.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_note, "field 'mRlBottomNote' and method 'onclick'");
    target.mRlBottomNote = Utils.castView(view, R.id.rl_bottom_note, "field 'mRlBottomNote'", RelativeLayout.class);
    viewBottomNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_submit, "field 'mRlBottomSubmit' and method 'onclick'");
    target.mRlBottomSubmit = Utils.castView(view, R.id.rl_bottom_submit, "field 'mRlBottomSubmit'", RelativeLayout.class);
    viewBottomSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The time row is only looked up, not made clickable. It has no saved reference here and no
    // listener to clear in unbind.
    target.mRlBottomTime = Utils.findRequiredViewAsType(source, R.id.rl_bottom_time, "field 'mRlBottomTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_review, "field 'mRlBottomReview' and method 'onclick'");
    target.mRlBottomReview = Utils.castView(view, R.id.rl_bottom_review, "field 'mRlBottomReview'", RelativeLayout.class);
    viewBottomReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_video, "field 'mRlBottomVideo' and method 'onclick'");
    target.mRlBottomVideo = Utils.castView(view, R.id.rl_bottom_video, "field 'mRlBottomVideo'", RelativeLayout.class);
    viewBottomVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_more, "field 'mRlBottomMore' and method 'onclick'");
    target.mRlBottomMore = Utils.castView(view, R.id.rl_bottom_more, "field 'mRlBottomMore'", RelativeLayout.class);
    viewBottomMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_redo, "field 'mRlBottomRedo' and method 'onclick'");
    target.mRlBottomRedo = Utils.castView(view, R.id.rl_bottom_redo, "field 'mRlBottomRedo'", RelativeLayout.class);
    viewBottomRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mBottomQuestionTime = Utils.findRequiredViewAsType(source, R.id.bottom_question_time, "field 'mBottomQuestionTime'", Chronometer.class);
    target.ChronometerTime = Utils.findRequiredViewAsType(source, R.id.chronometer_time, "field 'ChronometerTime'", Chronometer.class);
    target.mLlBottomFun = Utils.findRequiredViewAsType(source, R.id.ll_bottom_fun, "field 'mLlBottomFun'", LinearLayout.class);
    target.mLlTopFun = Utils.findRequiredViewAsType(source, R.id.ll_top_fun, "field 'mLlTopFun'", LinearLayout.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mTvReview'", TextView.class);
    target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mTvVideo'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvRedo = Utils.findRequiredViewAsType(source, R.id.tv_redo, "field 'mTvRedo'", TextView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.mImageView1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.mImageView2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.mImageView3, "field 'mImageView3'", ImageView.class);
    target.mImageView4 = Utils.findRequiredViewAsType(source, R.id.mImageView4, "field 'mImageView4'", ImageView.class);
    target.mImageView5 = Utils.findRequiredViewAsType(source, R.id.mImageView5, "field 'mImageView5'", ImageView.class);
    target.mImageView6 = Utils.findRequiredViewAsType(source, R.id.mImageView6, "field 'mImageView6'", ImageView.class);
    target.mImageView7 = Utils.findRequiredViewAsType(source, R.id.mImageView7, "field 'mImageView7'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above rejects any later call even if the clearing
    // below is interrupted.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Activity code that
    // reads these fields after unbind sees null.
    target.mRelativeLayout = null;
    target.mTitleView = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mTvPresentMun = null;
    target.mTvAllMun = null;
    target.mTvQuestionPro = null;
    target.EyeView = null;
    target.mClNotContent = null;
    target.mTvContent = null;
    target.mRlBottomCollect = null;
    target.mRlBottomNote = null;
    target.mRlBottomSubmit = null;
    target.mRlBottomTime = null;
    target.mRlBottomReview = null;
    target.mRlBottomVideo = null;
    target.mRlBottomMore = null;
    target.mRlBottomRedo = null;
    target.mBottomQuestionTime = null;
    target.ChronometerTime = null;
    target.mLlBottomFun = null;
    target.mLlTopFun = null;
    target.mTvCollect = null;
    target.mTvNote = null;
    target.mTvSubmit = null;
    target.mTvTime = null;
    target.mTvReview = null;
    target.mTvVideo = null;
    target.mTvMore = null;
    target.mTvRedo = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mImageView4 = null;
    target.mImageView5 = null;
    target.mImageView6 = null;
    target.mImageView7 = null;
    target.mView = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listeners
    // created. The fields here are then nulled, so this binding no longer holds the views either.
    viewBottomCollect.setOnClickListener(null);
    viewBottomCollect = null;
    viewBottomNote.setOnClickListener(null);
    viewBottomNote = null;
    viewBottomSubmit.setOnClickListener(null);
    viewBottomSubmit = null;
    viewBottomReview.setOnClickListener(null);
    viewBottomReview = null;
    viewBottomVideo.setOnClickListener(null);
    viewBottomVideo = null;
    viewBottomMore.setOnClickListener(null);
    viewBottomMore = null;
    viewBottomRedo.setOnClickListener(null);
    viewBottomRedo = null;
  }
}
