/*
 * Wires the row views of one list item into a MyHolder and later releases them. The constructor
 * looks up each view by id in the item layout and stores it on the holder; unbind clears those
 * fields and drops the stored holder, so each binding can be unbound once.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ScrollOnlineQuestionFragment$MyHolder_ViewBinding implements Unbinder {
  private ScrollOnlineQuestionFragment.MyHolder target;

  @UiThread
  public ScrollOnlineQuestionFragment$MyHolder_ViewBinding(
      ScrollOnlineQuestionFragment.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, and the
    // quoted field name appears in the message.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionCatalog = Utils.findRequiredViewAsType(source, R.id.tv_question_catalog, "field 'mTvQuestionCatalog'", TextView.class);
    target.mTvQuestionTag = Utils.findRequiredViewAsType(source, R.id.tv_question_tag, "field 'mTvQuestionTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollOnlineQuestionFragment.MyHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRight = null;
    target.mIvSelect = null;
    target.mTvQuestionTitle = null;
    target.mTvQuestionCatalog = null;
    target.mTvQuestionTag = null;
  }
}
