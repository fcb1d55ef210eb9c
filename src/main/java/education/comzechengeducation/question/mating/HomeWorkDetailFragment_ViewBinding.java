/*
 * Wires the views of a HomeWorkDetailFragment layout into the fragment's fields and click handler,
 * and later undoes that wiring. The constructor looks up each required view by resource id inside
 * the given source view and casts it to the field's type, so a missing id or wrong type fails at
 * bind time rather than later. Two views, the edit-content text and the more icon, also forward
 * clicks to the fragment's single onclick method, and each is kept in a private field so its
 * listener can be removed. unbind may run once after construction: it nulls every fragment field,
 * then detaches both listeners, and a second call throws.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.webkit.WebView;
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
import education.comzechengeducation.widget.BounceBackViewPager;
import education.comzechengeducation.widget.MyScrollView1;

public class HomeWorkDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private HomeWorkDetailFragment target;

  /**
   * Kept separately because unbind nulls the fragment's mEditContent before it removes this view's
   * click listener.
   */
  private View editContentView;

  /**
   * Same role as editContentView, for the more icon's listener.
   */
  private View ivMoreView;

  /**
   * Must run on the UI thread; source must contain every id below, and any missing id or type
   * mismatch throws IllegalStateException naming the quoted field, so the layout and the
   * fragment's fields have to change together.
   */
  @UiThread
  public HomeWorkDetailFragment_ViewBinding(final HomeWorkDetailFragment target, View source) {
    this.target = target;

    // Reused temporary for the two views that need both a typed field and a click listener.
    View view;
    // The quoted description is used only to build the error message when the lookup fails.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", MyScrollView1.class);
    target.mLiQuestionLayout = Utils.findRequiredViewAsType(source, R.id.mLiQuestionLayout, "field 'mLiQuestionLayout'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mLinearBottom1 = Utils.findRequiredViewAsType(source, R.id.linear_bottom1, "field 'mLinearBottom1'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'mTvQuestionType'", TextView.class);
    target.mTvQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_question_score, "field 'mTvQuestionScore'", TextView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mRelativeVideoAndPicture = Utils.findRequiredViewAsType(source, R.id.relative_video_and_picture, "field 'mRelativeVideoAndPicture'", RelativeLayout.class);
    target.mTvViewpagerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewpager_count, "field 'mTvViewpagerCount'", TextView.class);
    // The layout's view must be a BounceBackViewPager or a subclass, or the cast check fails here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", BounceBackViewPager.class);
    target.mLinearSelect = Utils.findRequiredViewAsType(source, R.id.linear_select, "field 'mLinearSelect'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearAllAnalysis = Utils.findRequiredViewAsType(source, R.id.linear_all_analysis, "field 'mLinearAllAnalysis'", LinearLayout.class);
    target.mLinearAnswer = Utils.findRequiredViewAsType(source, R.id.linear_answer, "field 'mLinearAnswer'", LinearLayout.class);
    target.mTvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'mTvQuestionAnswer'", TextView.class);
    target.mTvQuestionUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_user_answer, "field 'mTvQuestionUserAnswer'", TextView.class);
    target.mLinearReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.linear_reference_answer, "field 'mLinearReferenceAnswer'", LinearLayout.class);
    target.mLinearReferenceAnswerLand = Utils.findRequiredViewAsType(source, R.id.linear_reference_answer_land, "field 'mLinearReferenceAnswerLand'", LinearLayout.class);
    target.mWebReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.web_reference_answer, "field 'mWebReferenceAnswer'", WebView.class);
    target.mRelativeAnalysisVideo = Utils.findRequiredViewAsType(source, R.id.relative_analysis_video, "field 'mRelativeAnalysisVideo'", RelativeLayout.class);
    target.mTvViewpagerAnalysisCount = Utils.findRequiredViewAsType(source, R.id.tv_viewpager_analysis_count, "field 'mTvViewpagerAnalysisCount'", TextView.class);
    target.mViewpagerAnalysis = Utils.findRequiredViewAsType(source, R.id.viewpager_analysis, "field 'mViewpagerAnalysis'", BounceBackViewPager.class);
    target.mLinearAnalysisLand = Utils.findRequiredViewAsType(source, R.id.linear_analysis_land, "field 'mLinearAnalysisLand'", LinearLayout.class);
    target.mLinearAnalysis = Utils.findRequiredViewAsType(source, R.id.linear_analysis, "field 'mLinearAnalysis'", LinearLayout.class);
    target.mWebAnalysis = Utils.findRequiredViewAsType(source, R.id.web_analysis, "field 'mWebAnalysis'", WebView.class);
    target.mRelativeReferenceAnswerVideo = Utils.findRequiredViewAsType(source, R.id.relative_reference_answer_video, "field 'mRelativeReferenceAnswerVideo'", RelativeLayout.class);
    target.mTvViewpagerReferenceAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewpager_reference_answer_count, "field 'mTvViewpagerReferenceAnswerCount'", TextView.class);
    target.mViewpagerReferenceAnswer = Utils.findRequiredViewAsType(source, R.id.viewpager_reference_answer, "field 'mViewpagerReferenceAnswer'", BounceBackViewPager.class);
    target.mLinearTeacherComment = Utils.findRequiredViewAsType(source, R.id.linear_teacher_comment, "field 'mLinearTeacherComment'", LinearLayout.class);
    target.mWebTeacherComment = Utils.findRequiredViewAsType(source, R.id.web_teacher_comment, "field 'mWebTeacherComment'", WebView.class);
    target.mLinearShortAnswer = Utils.findRequiredViewAsType(source, R.id.linear_short_answer, "field 'mLinearShortAnswer'", LinearLayout.class);
    target.mRecyclerSelectPicturn = Utils.findRequiredViewAsType(source, R.id.recycler_select_picturn, "field 'mRecyclerSelectPicturn'", RecyclerView.class);
    // The untyped view is fetched first so the same instance can be cast into the field and also
    // receive the listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'mEditContent' and method 'onclick'");
    target.mEditContent = Utils.castView(view, R.id.edit_content, "field 'mEditContent'", TextView.class);
    editContentView = view;
    // The debouncing wrapper drops rapid repeat clicks; the fragment's onclick is shared with the
    // more icon, so it must tell the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView4 = Utils.findRequiredView(source, R.id.mView4, "field 'mView4'");
    target.mRelativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'mRelativeContent'", RelativeLayout.class);
    target.mConstraintMyAnswer = Utils.findRequiredViewAsType(source, R.id.constraint_my_answer, "field 'mConstraintMyAnswer'", ConstraintLayout.class);
    target.mLinearUserAnswer = Utils.findRequiredViewAsType(source, R.id.linear_user_answer, "field 'mLinearUserAnswer'", LinearLayout.class);
    target.mTvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_user_answer, "field 'mTvUserAnswer'", TextView.class);
    target.mRecyclerPicturn = Utils.findRequiredViewAsType(source, R.id.recycler_picturn, "field 'mRecyclerPicturn'", RecyclerView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'mTvAllScore'", TextView.class);
    // Same pattern as the edit content: one lookup serves the mIvMore field, the saved reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onclick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeWorkDetailFragment target = this.target;
    // The target is copied to a local and the field cleared before any other work, so a second
    // call fails fast instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references into the view hierarchy passed to
    // the constructor.
    target.mNestedScrollView = null;
    target.mLiQuestionLayout = null;
    target.mLinearBottom = null;
    target.mLinearBottom1 = null;
    target.mLinearLayout = null;
    target.mTvQuestionType = null;
    target.mTvQuestionScore = null;
    target.mTvQuestionTitle = null;
    target.mRelativeVideoAndPicture = null;
    target.mTvViewpagerCount = null;
    target.mViewPager = null;
    target.mLinearSelect = null;
    target.mRecyclerView = null;
    target.mLinearAllAnalysis = null;
    target.mLinearAnswer = null;
    target.mTvQuestionAnswer = null;
    target.mTvQuestionUserAnswer = null;
    target.mLinearReferenceAnswer = null;
    target.mLinearReferenceAnswerLand = null;
    target.mWebReferenceAnswer = null;
    target.mRelativeAnalysisVideo = null;
    target.mTvViewpagerAnalysisCount = null;
    target.mViewpagerAnalysis = null;
    target.mLinearAnalysisLand = null;
    target.mLinearAnalysis = null;
    target.mWebAnalysis = null;
    target.mRelativeReferenceAnswerVideo = null;
    target.mTvViewpagerReferenceAnswerCount = null;
    target.mViewpagerReferenceAnswer = null;
    target.mLinearTeacherComment = null;
    target.mWebTeacherComment = null;
    target.mLinearShortAnswer = null;
    target.mRecyclerSelectPicturn = null;
    target.mEditContent = null;
    target.mView = null;
    target.mView4 = null;
    target.mRelativeContent = null;
    target.mConstraintMyAnswer = null;
    target.mLinearUserAnswer = null;
    target.mTvUserAnswer = null;
    target.mRecyclerPicturn = null;
    target.mTvScore = null;
    target.mTvAllScore = null;
    target.mIvMore = null;

    // Listeners are removed through the saved views because the fragment's own fields for them are
    // already null at this point.
    editContentView.setOnClickListener(null);
    editContentView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
