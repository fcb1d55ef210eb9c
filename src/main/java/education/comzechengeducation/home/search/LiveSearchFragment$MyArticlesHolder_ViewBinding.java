/*
 * Finds the six views of an article row inside a given row view and writes them into the matching
 * fields of a LiveSearchFragment.MyArticlesHolder, then clears those fields when unbind is called.
 * The constructor runs every lookup at once, and unbind may run only once per binding object.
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

public class LiveSearchFragment$MyArticlesHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private LiveSearchFragment.MyArticlesHolder target;

  @UiThread
  public LiveSearchFragment$MyArticlesHolder_ViewBinding(LiveSearchFragment.MyArticlesHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source holds no view with this id or the view is not of the
    // given class; the quoted field name goes into that error message.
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
    LiveSearchFragment.MyArticlesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of nulling them
    // again.
    this.target = null;

    target.mConstraintLayout1 = null;
    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
  }
}
