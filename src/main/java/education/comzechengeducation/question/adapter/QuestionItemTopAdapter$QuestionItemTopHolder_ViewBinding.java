/*
 * Binds the rank icon and title views of one QuestionItemTopAdapter row to its holder's fields,
 * and clears them again on unbind.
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

public class QuestionItemTopAdapter$QuestionItemTopHolder_ViewBinding implements Unbinder {
  private QuestionItemTopAdapter.QuestionItemTopHolder target;

  /**
   * Both views are required; a missing id or a wrong view class in the row layout throws here,
   * while the holder is being created.
   */
  @UiThread
  public QuestionItemTopAdapter$QuestionItemTopHolder_ViewBinding(
      QuestionItemTopAdapter.QuestionItemTopHolder target, View source) {
    this.target = target;

    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionItemTopAdapter.QuestionItemTopHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSort = null;
    target.mTvTitle = null;
  }
}
