/*
 * Binds the question fragment's many layout views to its fields and routes taps on four of them to
 * the fragment's single onclick(View) method: the note-more icon, the question and analysis
 * pictures and the error-feedback text. The constructor does every lookup under the source view
 * passed in and casts each result to the field's type; a missing id or wrong view type throws
 * during binding, naming the field in the message. unbind clears each field and detaches the four
 * listeners kept in private fields, and it may run only once per binding.
 */
package education.comzechengeducation.question.certificate;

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

/**
 * Only a two-argument constructor exists, so the caller must supply the view tree to search rather
 * than a window.
 */
public class CertificateAskQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the binding has already been released.
   */
  private CertificateAskQuestionFragment target;

  /**
   * The four fields below exist only so unbind can detach their click listeners; the fragment
   * holds its own typed references to the same views.
   */
  private View errorFeedbackView;

  private View noteMoreView;

  private View analysisPicView;

  private View questionPicView;

  /**
   * Runs on the UI thread and throws IllegalStateException at the first id that is absent or of
   * the wrong type, leaving the fields bound before it already set.
   */
  @UiThread
  public CertificateAskQuestionFragment_ViewBinding(final CertificateAskQuestionFragment target,
      View source) {
    // Stored first so unbind can reach every field set below.
    this.target = target;

    View view;
    // Container views are bound first; because every lookup must succeed, the order here only
    // decides which missing view is reported first.
    target.mLiQuestionLayout = Utils.findRequiredViewAsType(source, R.id.mLiQuestionLayout, "field 'mLiQuestionLayout'", LinearLayout.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mLlAnswerLayout = Utils.findRequiredViewAsType(source, R.id.mLlAnswerLayout, "field 'mLlAnswerLayout'", LinearLayout.class);
    target.mLlAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.mLlAnalysisLayout, "field 'mLlAnalysisLayout'", LinearLayout.class);
    target.mLlAnalysisVideoTop = Utils.findRequiredViewAsType(source, R.id.mLlAnalysisVideoTop, "field 'mLlAnalysisVideoTop'", LinearLayout.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // RlmScrollView is a project widget, so the cast succeeds only if the view at this id is an
    // instance of that class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Each text field is found by its layout id; the quoted string is used only in the error
    // message when the lookup fails.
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
    // Looked up once as a plain View because the same view backs a field and a click binding; the
    // cast on the next line then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_note_more, "field 'mIvNoteMore' and method 'onclick'");
    target.mIvNoteMore = Utils.castView(view, R.id.iv_note_more, "field 'mIvNoteMore'", ImageView.class);
    noteMoreView = view;
    // Every click listener here forwards to the same onclick(View), so the fragment must tell the
    // four views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLinearAnalysisAll = Utils.findRequiredViewAsType(source, R.id.linear_analysis_all, "field 'mLinearAnalysisAll'", LinearLayout.class);
    target.mTvQuestionAnalysis1 = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis1, "field 'mTvQuestionAnalysis1'", TextView.class);
    // The question picture is bound the same way: stored for unbind, cast to ImageView, and given
    // a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_question_pic, "field 'mIvQuestionPic' and method 'onclick'");
    target.mIvQuestionPic = Utils.castView(view, R.id.iv_question_pic, "field 'mIvQuestionPic'", ImageView.class);
    questionPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Same pattern for the analysis picture; a tap on either picture reaches onclick with its own
    // view.
    view = Utils.findRequiredView(source, R.id.iv_analysis_pic, "field 'mIvAnalysisPic' and method 'onclick'");
    target.mIvAnalysisPic = Utils.castView(view, R.id.iv_analysis_pic, "field 'mIvAnalysisPic'", ImageView.class);
    analysisPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Note and analysis containers have no click binding; only their references are set here and
    // later cleared.
    target.mLlNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'mLlNote'", LinearLayout.class);
    target.mConstraintAnalysis = Utils.findRequiredViewAsType(source, R.id.constraint_analysis, "field 'mConstraintAnalysis'", ConstraintLayout.class);
    target.mLinearQustionVideoLayout = Utils.findRequiredViewAsType(source, R.id.linear_question_video_layout, "field 'mLinearQustionVideoLayout'", LinearLayout.class);
    target.mLinearAnalysisVideoLayout = Utils.findRequiredViewAsType(source, R.id.linear_analysis_video_layout, "field 'mLinearAnalysisVideoLayout'", LinearLayout.class);
    // Cover and video containers are cast to RelativeLayout, so changing them to another container
    // type in the layout makes this cast throw at bind time.
    target.mRelativeQuestionCover = Utils.findRequiredViewAsType(source, R.id.relative_question_cover, "field 'mRelativeQuestionCover'", RelativeLayout.class);
    target.mRelativeAnalysisCover = Utils.findRequiredViewAsType(source, R.id.relative_analysis_cover, "field 'mRelativeAnalysisCover'", RelativeLayout.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.mIvFirstImageStem = Utils.findRequiredViewAsType(source, R.id.iv_first_image_stem, "field 'mIvFirstImageStem'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRelativeQuestionVideo = Utils.findRequiredViewAsType(source, R.id.relative_question_video, "field 'mRelativeQuestionVideo'", RelativeLayout.class);
    target.mRelativeAnalysisVideo = Utils.findRequiredViewAsType(source, R.id.relative_analysis_video, "field 'mRelativeAnalysisVideo'", RelativeLayout.class);
    // The WebView is only looked up here; unbind just drops the field's reference to it.
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mLinearAnalysis = Utils.findRequiredViewAsType(source, R.id.linear_analysis, "field 'mLinearAnalysis'", LinearLayout.class);
    // Plain View fields need no cast, so any view type at these ids is accepted.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.mView2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.mView3, "field 'mView3'");
    target.mView4 = Utils.findRequiredView(source, R.id.mView4, "field 'mView4'");
    target.mView6 = Utils.findRequiredView(source, R.id.mView6, "field 'mView6'");
    target.mView7 = Utils.findRequiredView(source, R.id.mView7, "field 'mView7'");
    target.mView8 = Utils.findRequiredView(source, R.id.mView8, "field 'mView8'");
    target.mView9 = Utils.findRequiredView(source, R.id.mView9, "field 'mView9'");
    target.mView10 = Utils.findRequiredView(source, R.id.mView10, "field 'mView10'");
    target.mView12 = Utils.findRequiredView(source, R.id.mView12, "field 'mView12'");
    target.mView14 = Utils.findRequiredView(source, R.id.mView14, "field 'mView14'");
    // The numbered TextView fields are bound by ids that share their names.
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.mTextView4, "field 'mTextView4'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.mTextView5, "field 'mTextView5'", TextView.class);
    target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.mTextView6, "field 'mTextView6'", TextView.class);
    target.mTextView7 = Utils.findRequiredViewAsType(source, R.id.mTextView7, "field 'mTextView7'", TextView.class);
    target.mTextView8 = Utils.findRequiredViewAsType(source, R.id.mTextView8, "field 'mTextView8'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.mTextView9, "field 'mTextView9'", TextView.class);
    // The error-feedback text is the last clickable view bound, with the same forwarding listener
    // as the others.
    view = Utils.findRequiredView(source, R.id.tv_error_feedback, "field 'mTvErrorFeedback' and method 'onclick'");
    target.mTvErrorFeedback = Utils.castView(view, R.id.tv_error_feedback, "field 'mTvErrorFeedback'", TextView.class);
    errorFeedbackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run on the main thread, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLlExaminationPoint = Utils.findRequiredViewAsType(source, R.id.ll_examinationPoint, "field 'mLlExaminationPoint'", LinearLayout.class);
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the instance field can be cleared before the fragment's fields
    // are.
    CertificateAskQuestionFragment target = this.target;
    // Calling unbind twice throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the fragment no longer keeps the old view tree
    // reachable after this call.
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
    target.mView6 = null;
    target.mView7 = null;
    target.mView8 = null;
    target.mView9 = null;
    target.mView10 = null;
    target.mView12 = null;
    target.mView14 = null;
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
    target.mLlExaminationPoint = null;
    target.mLlSubject = null;

    // Listeners are removed after the fields are cleared, and these private references are then
    // dropped as well. Each one is non-null here because the constructor sets all four or throws.
    noteMoreView.setOnClickListener(null);
    noteMoreView = null;
    questionPicView.setOnClickListener(null);
    questionPicView = null;
    analysisPicView.setOnClickListener(null);
    analysisPicView = null;
    errorFeedbackView.setOnClickListener(null);
    errorFeedbackView = null;
  }
}
