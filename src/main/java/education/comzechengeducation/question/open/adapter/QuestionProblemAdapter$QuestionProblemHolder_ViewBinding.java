/*
 * Finds the title, content and arrow views in one question row and stores them into its holder.
 * unbind clears them again and refuses a second call by throwing. The holder's constructor sets
 * this up for each inflated row.
 */
package education.comzechengeducation.question.open.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionProblemAdapter$QuestionProblemHolder_ViewBinding implements Unbinder {
  private QuestionProblemAdapter.QuestionProblemHolder holder;

  @UiThread
  public QuestionProblemAdapter$QuestionProblemHolder_ViewBinding(QuestionProblemAdapter.QuestionProblemHolder holder,
      View source) {
    this.holder = holder;

    // Throws with the quoted field name if the layout lacks tv_title or it is not a TextView.
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
    holder.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionProblemAdapter.QuestionProblemHolder holder = this.holder;
    // The nulled holder reference makes a repeated unbind throw here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mTvTitle = null;
    holder.mTvContext = null;
    holder.mIvRight = null;
  }
}
