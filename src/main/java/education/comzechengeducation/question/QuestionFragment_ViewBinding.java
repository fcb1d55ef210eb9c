/*
 * Connects a QuestionFragment to the views in its inflated layout, and later disconnects it. The
 * constructor looks up each view by id in the given root, stores it in the fragment's fields, and
 * gives nine clickable views a listener that forwards to the fragment's onclick method. unbind
 * reverses both steps. The private View fields exist only so that unbind can reach the click
 * targets again, including six that the fragment has no field for. Construction belongs on the
 * main thread after the layout exists, and unbind may be called once.
 */
package education.comzechengeducation.question;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CountDownView;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private QuestionFragment target;

  /**
   * Clickable views are kept solely so unbind can remove their listeners; every View field from
   * here through freeAnimationView follows the same rule.
   */
  private View rlAnimationView;

  private View btnOpenQuestionView;

  private View rlGoOnView;

  private View myWrongQuestionsView;

  private View myNoteView;

  private View myCollectionView;

  private View rlQuestionSearchView;

  private View ivQuestionProblemView;

  private View freeAnimationView;

  /**
   * Every lookup is a required one: if an id is missing from source, or the view found is not of
   * the requested class, the library throws and binding stops partway, leaving the fields assigned
   * before that point set.
   */
  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs the plain View for the
    // listener and, for some views, a cast copy for the fragment field.
    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.mFlyBanner, "field 'mFlyBanner'", FlyBanner.class);
    // A view that is both a field and a click target is fetched once as a plain View and then cast
    // for the field, so the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_animation, "field 'mRlAnimation' and method 'onclick'");
    target.mRlAnimation = Utils.castView(view, R.id.rl_animation, "field 'mRlAnimation'", RelativeLayout.class);
    rlAnimationView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run the
    // reset posted by the previous click, so a quick double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onclick, so the fragment has to tell them apart by the
        // clicked view's id.
        target.onclick(p0);
      }
    });
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTop, "field 'mRecyclerViewTop'", RecyclerView.class);
    target.mRecyclerViewSprint = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewSprint, "field 'mRecyclerViewSprint'", RecyclerView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mLlQuestionTip = Utils.findRequiredViewAsType(source, R.id.mLlQuestionTip, "field 'mLlQuestionTip'", LinearLayout.class);
    target.mTvQuestionWrong = Utils.findRequiredViewAsType(source, R.id.tv_question_wrong, "field 'mTvQuestionWrong'", TextView.class);
    target.mTvQuestionNote = Utils.findRequiredViewAsType(source, R.id.tv_question_note, "field 'mTvQuestionNote'", TextView.class);
    target.mTvQuestionCollect = Utils.findRequiredViewAsType(source, R.id.tv_question_collect, "field 'mTvQuestionCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_question, "field 'mBtnOpenQuestion' and method 'onclick'");
    target.mBtnOpenQuestion = Utils.castView(view, R.id.btn_open_question, "field 'mBtnOpenQuestion'", Button.class);
    btnOpenQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_on, "field 'mRlGoOn' and method 'onclick'");
    target.mRlGoOn = Utils.castView(view, R.id.rl_go_on, "field 'mRlGoOn'", RelativeLayout.class);
    rlGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvQueryKeyWord = Utils.findRequiredViewAsType(source, R.id.tv_query_key_word, "field 'mTvQueryKeyWord'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    // From here on the views are click targets only: the fragment keeps no field for them, so only
    // this binding can reach them again to detach the listener.
    view = Utils.findRequiredView(source, R.id.my_wrong_questions, "method 'onclick'");
    myWrongQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_note, "method 'onclick'");
    myNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onclick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question_search, "method 'onclick'");
    rlQuestionSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_problem, "method 'onclick'");
    ivQuestionProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_animation_view, "method 'onclick'");
    freeAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Reads and clears target before anything else, so a second call finds null and throws instead
   * of touching fields already nulled; an overriding subclass must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment itself
    // lives on; fragment code that reads these fields after unbind will see null.
    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mFlyBanner = null;
    target.mRlAnimation = null;
    target.mAnimationView = null;
    target.mRelativeLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerViewTop = null;
    target.mRecyclerViewSprint = null;
    target.mLinearLayout1 = null;
    target.mLlQuestionTip = null;
    target.mTvQuestionWrong = null;
    target.mTvQuestionNote = null;
    target.mTvQuestionCollect = null;
    target.mBtnOpenQuestion = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionTime = null;
    target.mRlGoOn = null;
    target.mTvQueryKeyWord = null;
    target.mTvDay = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mCountDownView = null;
    target.mRelativeLayout1 = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the fragment; the field is then cleared as well.
    rlAnimationView.setOnClickListener(null);
    rlAnimationView = null;
    btnOpenQuestionView.setOnClickListener(null);
    btnOpenQuestionView = null;
    rlGoOnView.setOnClickListener(null);
    rlGoOnView = null;
    myWrongQuestionsView.setOnClickListener(null);
    myWrongQuestionsView = null;
    myNoteView.setOnClickListener(null);
    myNoteView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    rlQuestionSearchView.setOnClickListener(null);
    rlQuestionSearchView = null;
    ivQuestionProblemView.setOnClickListener(null);
    ivQuestionProblemView = null;
    freeAnimationView.setOnClickListener(null);
    freeAnimationView = null;
  }
}
