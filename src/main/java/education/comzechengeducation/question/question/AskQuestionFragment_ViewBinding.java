/*
 * Connects an AskQuestionFragment to the views of its inflated layout. The constructor finds each
 * required view in the source hierarchy by resource id and stores it in the matching fragment
 * field. It also gives four of those views click listeners, and each listener forwards to the
 * fragment's single onclick method. unbind undoes this: it nulls every fragment field assigned
 * here and detaches the four listeners. The fragment and those four views are the binding's only
 * state, and unbind may run once per binding; a second call throws. The constructor is marked for
 * the UI thread.
 */
package education.comzechengeducation.question.question;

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
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class AskQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the lookups. unbind sets it to null, and that null is what makes a
   * later unbind call fail instead of clearing twice.
   */
  private AskQuestionFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove this view's click listener
   * after it has already set target.mIvNoteMore to null.
   */
  private View viewIvNoteMore;

  /**
   * Same role as viewIvNoteMore, for the view bound to mIvQuestionPic.
   */
  private View viewIvQuestionPic;

  /**
   * Same role as viewIvNoteMore, for the view bound to mIvAnalysisPic.
   */
  private View viewIvAnalysisPic;

  /**
   * Same role as viewIvNoteMore, for the view bound to mTvErrorFeedback.
   */
  private View viewTvErrorFeedback;

  /**
   * Needs a root view whose hierarchy holds every id below. If any id is absent, construction
   * throws partway, leaving the earlier fragment fields set and the later ones untouched.
   */
  @UiThread
  public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
    this.target = target;

    // Reused for each of the four views that get both a field and a listener, so the listener goes
    // on the same object that was cast into the field.
    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted field description only serves to name the field in that
    // message.
    target.mLiQuestionLayout = Utils.findRequiredViewAsType(source, R.id.mLiQuestionLayout, "field 'mLiQuestionLayout'", LinearLayout.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mLlAnswerLayout = Utils.findRequiredViewAsType(source, R.id.mLlAnswerLayout, "field 'mLlAnswerLayout'", LinearLayout.class);
    target.mLlAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.mLlAnalysisLayout, "field 'mLlAnalysisLayout'", LinearLayout.class);
    target.mLlAnalysisVideoTop = Utils.findRequiredViewAsType(source, R.id.mLlAnalysisVideoTop, "field 'mLlAnalysisVideoTop'", LinearLayout.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Checked against the project's RlmScrollView class, so a layout holding any other scroll view
    // type under this id fails the class check here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionExaminationPoint = Utils.findRequiredViewAsType(source, R.id.tv_question_examinationPoint, "field 'mTvQuestionExaminationPoint'", TextView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    target.mTvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'mTvQuestionNote'", TextView.class);
    target.mTvQuestionSubject = Utils.findRequiredViewAsType(source, R.id.tv_question_subject, "field 'mTvQuestionSubject'", TextView.class);
    target.mTvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_answer, "field 'mTvQuestionAnswer'", TextView.class);
    target.mTvQuestionUserAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_user_answer, "field 'mTvQuestionUserAnswer'", TextView.class);
    target.mTvQuestionRate = Utils.findRequiredViewAsType(source, R.id.tv_question_rate, "field 'mTvQuestionRate'", TextView.class);
    target.mTvQuestionErrorProne = Utils.findRequiredViewAsType(source, R.id.tv_question_error_prone, "field 'mTvQuestionErrorProne'", TextView.class);
    target.mTvNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_note_time, "field 'mTvNoteTime'", TextView.class);
    // Looked up untyped first because this one view feeds both the field and the listener. The
    // description names both uses, so an error for a missing id reports each.
    view = Utils.findRequiredView(source, R.id.iv_note_more, "field 'mIvNoteMore' and method 'onclick'");
    target.mIvNoteMore = Utils.castView(view, R.id.iv_note_more, "field 'mIvNoteMore'", ImageView.class);
    viewIvNoteMore = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, and it does so across all such listeners. A fast double tap on any two of
    // these four views therefore reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onclick and pass the clicked view, so that method can
        // only tell them apart by its argument.
        target.onclick(v);
      }
    });
    target.mLinearAnalysisAll = Utils.findRequiredViewAsType(source, R.id.linear_analysis_all, "field 'mLinearAnalysisAll'", LinearLayout.class);
    target.mTvQuestionAnalysis1 = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis1, "field 'mTvQuestionAnalysis1'", TextView.class);
    // Same find, cast, keep and listen sequence as iv_note_more; the kept reference is what unbind
    // later uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_question_pic, "field 'mIvQuestionPic' and method 'onclick'");
    target.mIvQuestionPic = Utils.castView(view, R.id.iv_question_pic, "field 'mIvQuestionPic'", ImageView.class);
    viewIvQuestionPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_analysis_pic, "field 'mIvAnalysisPic' and method 'onclick'");
    target.mIvAnalysisPic = Utils.castView(view, R.id.iv_analysis_pic, "field 'mIvAnalysisPic'", ImageView.class);
    viewIvAnalysisPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLlNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    target.mConstraintAnalysis = Utils.findRequiredViewAsType(source, R.id.constraint_analysis, "field 'mConstraintAnalysis'", ConstraintLayout.class);
    target.mLinearQustionVideoLayout = Utils.findRequiredViewAsType(source, R.id.linear_question_video_layout, "field 'mLinearQustionVideoLayout'", LinearLayout.class);
    target.mLinearAnalysisVideoLayout = Utils.findRequiredViewAsType(source, R.id.linear_analysis_video_layout, "field 'mLinearAnalysisVideoLayout'", LinearLayout.class);
    target.mRelativeQuestionCover = Utils.findRequiredViewAsType(source, R.id.relative_question_cover, "field 'mRelativeQuestionCover'", RelativeLayout.class);
    target.mRelativeAnalysisCover = Utils.findRequiredViewAsType(source, R.id.relative_analysis_cover, "field 'mRelativeAnalysisCover'", RelativeLayout.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.mIvFirstImageStem = Utils.findRequiredViewAsType(source, R.id.iv_first_image_stem, "field 'mIvFirstImageStem'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRelativeQuestionVideo = Utils.findRequiredViewAsType(source, R.id.relative_question_video, "field 'mRelativeQuestionVideo'", RelativeLayout.class);
    target.mRelativeAnalysisVideo = Utils.findRequiredViewAsType(source, R.id.relative_analysis_video, "field 'mRelativeAnalysisVideo'", RelativeLayout.class);
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mLinearAnalysis = Utils.findRequiredViewAsType(source, R.id.linear_analysis, "field 'mLinearAnalysis'", LinearLayout.class);
    // findRequiredView returns a plain View with no class check, so for these ids only their
    // presence is verified and any view type is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.mView2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.mView3, "field 'mView3'");
    target.mView4 = Utils.findRequiredView(source, R.id.mView4, "field 'mView4'");
    target.mView5 = Utils.findRequiredView(source, R.id.mView5, "field 'mView5'");
    target.mView6 = Utils.findRequiredView(source, R.id.mView6, "field 'mView6'");
    target.mView7 = Utils.findRequiredView(source, R.id.mView7, "field 'mView7'");
    target.mView8 = Utils.findRequiredView(source, R.id.mView8, "field 'mView8'");
    target.mView9 = Utils.findRequiredView(source, R.id.mView9, "field 'mView9'");
    target.mView10 = Utils.findRequiredView(source, R.id.mView10, "field 'mView10'");
    target.mView11 = Utils.findRequiredView(source, R.id.mView11, "field 'mView11'");
    target.mView12 = Utils.findRequiredView(source, R.id.mView12, "field 'mView12'");
    target.mView13 = Utils.findRequiredView(source, R.id.mView13, "field 'mView13'");
    target.mView14 = Utils.findRequiredView(source, R.id.mView14, "field 'mView14'");
    target.mView15 = Utils.findRequiredView(source, R.id.mView15, "field 'mView15'");
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.mTextView4, "field 'mTextView4'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.mTextView5, "field 'mTextView5'", TextView.class);
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.mTextView6, "field 'mTextView6'", TextView.class);
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.mTextView7, "field 'mTextView7'", TextView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.mTextView8, "field 'mTextView8'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.mTextView9, "field 'mTextView9'", TextView.class);
    // The last click-bound view. Because it is found after every other lookup, a missing
    // tv_error_feedback is reported only once all earlier ids have been found.
    view = Utils.findRequiredView(source, R.id.tv_error_feedback, "field 'mTvErrorFeedback' and method 'onclick'");
    target.mTvErrorFeedback = Utils.castView(view, R.id.tv_error_feedback, "field 'mTvErrorFeedback'", TextView.class);
    viewTvErrorFeedback = view;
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
    AskQuestionFragment target = this.target;
    // The field is copied to a local before the check, so the clearing below works through the
    // local while this.target is already null. Any second call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment stops referencing the
    // layout's views. The views themselves are left unchanged, apart from the four listeners
    // removed below.
    target.mLiQuestionLayout = null;
    target.mLinearLayout2 = null;
    target.mLlAnswerLayout = null;
    target.mLlAnalysisLayout = null;
    target.mLlAnalysisVideoTop = null;
    target.mRelativeLayout1 = null;
    target.mConstraintLayout = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionExaminationPoint = null;
    target.mTvQuestionAnalysis = null;
    target.mTvQuestionNote = null;
    target.mTvQuestionSubject = null;
    target.mTvQuestionAnswer = null;
    target.mTvQuestionUserAnswer = null;
    target.mTvQuestionRate = null;
    target.mTvQuestionErrorProne = null;
    target.mTvNoteTime = null;
    target.mIvNoteMore = null;
    target.mLinearAnalysisAll = null;
    target.mTvQuestionAnalysis1 = null;
    target.mIvQuestionPic = null;
    target.mIvAnalysisPic = null;
    target.mLlNote = null;
    target.mConstraintAnalysis = null;
    target.mLinearQustionVideoLayout = null;
    target.mLinearAnalysisVideoLayout = null;
    target.mRelativeQuestionCover = null;
    target.mRelativeAnalysisCover = null;
    target.mIvFirstImage = null;
    target.mIvFirstImageStem = null;
    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mRelativeQuestionVideo = null;
    target.mRelativeAnalysisVideo = null;
    target.mWebHtml = null;
    target.mLinearAnalysis = null;
    target.mView = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mView4 = null;
    target.mView5 = null;
    target.mView6 = null;
    target.mView7 = null;
    target.mView8 = null;
    target.mView9 = null;
    target.mView10 = null;
    target.mView11 = null;
    target.mView12 = null;
    target.mView13 = null;
    target.mView14 = null;
    target.mView15 = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;
    target.mTextView5 = null;
    target.mTextView6 = null;
    target.mTextView7 = null;
    target.mTextView8 = null;
    target.mTextView9 = null;
    target.mTvErrorFeedback = null;

    // Listeners are removed through the kept view fields because the fragment's fields were nulled
    // above. Each listener captured the fragment, so leaving them attached would keep the fragment
    // reachable from its views.
    viewIvNoteMore.setOnClickListener(null);
    // Dropping the kept reference too leaves the binding holding no view after unbinding.
    viewIvNoteMore = null;
    viewIvQuestionPic.setOnClickListener(null);
    viewIvQuestionPic = null;
    viewIvAnalysisPic.setOnClickListener(null);
    viewIvAnalysisPic = null;
    viewTvErrorFeedback.setOnClickListener(null);
    viewTvErrorFeedback = null;
  }
}
