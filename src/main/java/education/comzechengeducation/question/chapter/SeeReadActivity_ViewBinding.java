/*
 * Connects SeeReadActivity's annotated fields to views found in its layout, and routes clicks on
 * the submit button and on the wrong-question text to its onclick method. The constructor fills
 * the fields and sets the listeners, and unbind clears both. Keeping the target lets a second
 * unbind call be detected.
 */
package education.comzechengeducation.question.chapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeReadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null here means the bindings were already cleared.
   */
  private SeeReadActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View submitView;
  private View wrongQuestionView;

  @UiThread
  public SeeReadActivity_ViewBinding(SeeReadActivity target) {
    // Looks views up from the activity window's decor view, so setContentView must run first, as
    // it does in SeeReadActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeReadActivity_ViewBinding(final SeeReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so every bound id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSumit' and method 'onclick'");
    target.mBtnSumit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSumit'", Button.class);
    this.submitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a single tap reaches onclick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvTatolCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTatolCount'", TextView.class);
    target.mTvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'mTvAnswerCount'", TextView.class);
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvText'", TextView.class);
    target.mRatioDetail = Utils.findRequiredViewAsType(source, R.id.tv_ratio_detail, "field 'mRatioDetail'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    // This view only gets a listener; no field in the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_see_wrong_question, "method 'onclick'");
    this.wrongQuestionView = view;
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
    SeeReadActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSumit = null;
    target.mTvTatolCount = null;
    target.mTvAnswerCount = null;
    target.mTvRightCount = null;
    target.mTvRate = null;
    target.mTvText = null;
    target.mRatioDetail = null;
    target.mIvUserIcon = null;

    // Removing the listeners leaves the views with no reference to the activity.
    this.submitView.setOnClickListener(null);
    this.submitView = null;
    this.wrongQuestionView.setOnClickListener(null);
    this.wrongQuestionView = null;
  }
}
