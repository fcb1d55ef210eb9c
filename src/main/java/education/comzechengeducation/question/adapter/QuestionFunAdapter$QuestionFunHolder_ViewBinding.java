/*
 * Binds the icon and label views of one QuestionFunAdapter row to its holder's fields, and clears
 * them again on unbind.
 */
package education.comzechengeducation.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionFunAdapter$QuestionFunHolder_ViewBinding implements Unbinder {
  private QuestionFunAdapter.QuestionFunHolder target;

  /**
   * Both views are required; a missing id or a wrong view class in the row layout throws here,
   * while the holder is being created.
   */
  @UiThread
  public QuestionFunAdapter$QuestionFunHolder_ViewBinding(QuestionFunAdapter.QuestionFunHolder target,
      View source) {
    this.target = target;

    target.mIvFunc = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'mIvFunc'", ImageView.class);
    target.mTvFunc = Utils.findRequiredViewAsType(source, R.id.tv_func, "field 'mTvFunc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFunAdapter.QuestionFunHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFunc = null;
    target.mTvFunc = null;
  }
}
