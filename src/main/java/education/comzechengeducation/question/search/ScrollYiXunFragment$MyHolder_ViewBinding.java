/*
 * Fills the five view fields of a list row holder from its inflated item layout, looking each view
 * up by id and casting it to the field's type. The constructor does the binding and unbind clears
 * it again; a binding object can be unbound only once.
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

public class ScrollYiXunFragment$MyHolder_ViewBinding implements Unbinder {
  private ScrollYiXunFragment.MyHolder target;

  @UiThread
  public ScrollYiXunFragment$MyHolder_ViewBinding(ScrollYiXunFragment.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view has another type,
    // and the quoted field name goes into that error.
    target.mRightCoverIcon = Utils.findRequiredViewAsType(source, R.id.right_cover_icon, "field 'mRightCoverIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecondLabelName = Utils.findRequiredViewAsType(source, R.id.tv_second_label_name, "field 'mTvSecondLabelName'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollYiXunFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
  }
}
