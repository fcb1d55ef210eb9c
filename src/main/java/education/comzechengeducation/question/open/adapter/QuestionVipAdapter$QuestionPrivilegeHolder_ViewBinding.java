/*
 * Finds the card container and the title, price, secondary price and badge views of one
 * purchase-option row, and stores them into its holder. unbind nulls the five fields and throws if
 * the binding was already cleared. The holder's constructor creates this binding for every
 * inflated item view.
 */
package education.comzechengeducation.question.open.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionVipAdapter$QuestionPrivilegeHolder_ViewBinding implements Unbinder {
  private QuestionVipAdapter.QuestionPrivilegeHolder holder;

  @UiThread
  public QuestionVipAdapter$QuestionPrivilegeHolder_ViewBinding(QuestionVipAdapter.QuestionPrivilegeHolder holder,
      View source) {
    this.holder = holder;

    // The container is found as a LinearLayout. The adapter later resizes it through
    // RelativeLayout parameters.
    holder.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    holder.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    holder.mTvQuestionPrice = Utils.findRequiredViewAsType(source, R.id.tv_question_price, "field 'mTvQuestionPrice'", TextView.class);
    holder.mTvQuestionOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_question_original_price, "field 'mTvQuestionOriginalPrice'", TextView.class);
    holder.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionVipAdapter.QuestionPrivilegeHolder holder = this.holder;
    // After the first unbind the holder reference is null, so a repeat call throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mLinearLayout = null;
    holder.mTvQuestionTitle = null;
    holder.mTvQuestionPrice = null;
    holder.mTvQuestionOriginalPrice = null;
    holder.mTvRecommend = null;
  }
}
