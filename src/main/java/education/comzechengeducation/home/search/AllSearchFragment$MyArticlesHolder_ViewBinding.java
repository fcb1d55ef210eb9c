/*
 * Connects a MyArticlesHolder to views inside its source view through ButterKnife. The constructor
 * looks up six views by resource id and stores them in the holder's fields, and unbind sets those
 * fields back to null. The binding keeps the holder in target until unbind, so it can be released
 * only once.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchFragment$MyArticlesHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is non-null from construction until unbind, and a null
   * value marks the binding as released.
   */
  private AllSearchFragment.MyArticlesHolder target;

  @UiThread
  public AllSearchFragment$MyArticlesHolder_ViewBinding(AllSearchFragment.MyArticlesHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source and throws IllegalStateException if the id is absent
    // or the view is another type. The quoted text only names the field in that message.
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mRightCoverIcon = Utils.findRequiredViewAsType(source, R.id.right_cover_icon, "field 'mRightCoverIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecondLabelName = Utils.findRequiredViewAsType(source, R.id.tv_second_label_name, "field 'mTvSecondLabelName'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchFragment.MyArticlesHolder target = this.target;
    // A second unbind fails here, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout1 = null;
    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
  }
}
