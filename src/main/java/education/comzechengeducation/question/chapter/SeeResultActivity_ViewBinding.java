/*
 * Links SeeResultActivity's views by ID and sends taps on its five clickable areas to onclick,
 * then clears all of it in unbind. Lookups go through the required-view helpers, which throw with
 * the field or method named when an ID is missing or has the wrong type. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat taps before they reach onclick; the
 * activity's submitEnabled flag adds its own guard for submit.
 */
package education.comzechengeducation.question.chapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Keeps the target and each clickable view so unbind can detach listeners and null the fields.
 */
public class SeeResultActivity_ViewBinding implements Unbinder {
  private SeeResultActivity target;

  /**
   * These five view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View viewSubmit;

  private View viewAnaly;

  private View viewCollection;

  private View viewWrongQuestions;

  private View viewNote;

  @UiThread
  public SeeResultActivity_ViewBinding(SeeResultActivity target) {
    // Binds against the window's decor view, so the content view must already be set; onCreate
    // calls bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeResultActivity_ViewBinding(final SeeResultActivity target, View source) {
    this.target = target;

    View view;
    // btn_submit and rl_analy fill a field and get a listener; rl_collection, rl_wrong_questions
    // and rl_note only get a listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSumit' and method 'onclick'");
    target.mBtnSumit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSumit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_analy, "field 'mRlAnaly' and method 'onclick'");
    target.mRlAnaly = Utils.castView(view, R.id.rl_analy, "field 'mRlAnaly'", RelativeLayout.class);
    viewAnaly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Display views are looked up and cast in one step; a missing ID or a wrong view type throws
    // here.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvTatolCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTatolCount'", TextView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mTvWrongQuestions = Utils.findRequiredViewAsType(source, R.id.tv_wrong_questions, "field 'mTvWrongQuestions'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRatioDetail = Utils.findRequiredViewAsType(source, R.id.tv_ratio_detail, "field 'mRatioDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onclick'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wrong_questions, "method 'onclick'");
    viewWrongQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_note, "method 'onclick'");
    viewNote = view;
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
    SeeResultActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.mBtnSumit = null;
    target.mRlAnaly = null;
    target.mIvUserIcon = null;
    target.mTvTatolCount = null;
    target.mTvAnswerCount = null;
    target.mTvRightCount = null;
    target.mTvCollection = null;
    target.mTvWrongQuestions = null;
    target.mTvNote = null;
    target.mTvRate = null;
    target.mTvContent = null;
    target.mRatioDetail = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAnaly.setOnClickListener(null);
    viewAnaly = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewWrongQuestions.setOnClickListener(null);
    viewWrongQuestions = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
  }
}
