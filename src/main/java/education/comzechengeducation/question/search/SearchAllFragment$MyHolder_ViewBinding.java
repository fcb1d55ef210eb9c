/*
 * Binds the five views of one article row to a SearchAllFragment.MyHolder. The constructor looks
 * up each view by id in the row view and stores it in the holder's matching field, and it fails at
 * once if an id is missing or the view has the wrong type. unbind clears those fields and the
 * stored holder, and it can succeed only once.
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

public class SearchAllFragment$MyHolder_ViewBinding implements Unbinder {
  private SearchAllFragment.MyHolder target;

  @UiThread
  public SearchAllFragment$MyHolder_ViewBinding(SearchAllFragment.MyHolder target, View source) {
    this.target = target;

    target.mRightCoverIcon = Utils.findRequiredViewAsType(source, R.id.right_cover_icon, "field 'mRightCoverIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecondLabelName = Utils.findRequiredViewAsType(source, R.id.tv_second_label_name, "field 'mTvSecondLabelName'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment.MyHolder target = this.target;
    // A second unbind finds target already null and throws, so each holder's views are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
  }
}
