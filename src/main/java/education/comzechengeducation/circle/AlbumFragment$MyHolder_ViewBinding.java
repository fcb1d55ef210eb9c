/*
 * Binds the cover image and four text views of an article row to an AlbumFragment.MyHolder and
 * clears them on unbind. Lookups are scoped to the row's own view, so the ids here resolve within
 * whichever of the two article row layouts the adapter inflated. Each of those layouts must
 * contain all five ids or the constructor fails. Unbind nulls the target first, so any repeat call
 * throws "Bindings already cleared."
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class AlbumFragment$MyHolder_ViewBinding implements Unbinder {
  private AlbumFragment.MyHolder target;

  @UiThread
  public AlbumFragment$MyHolder_ViewBinding(AlbumFragment.MyHolder target, View source) {
    this.target = target;

    target.mRightCoverIcon = Utils.findRequiredViewAsType(source, R.id.right_cover_icon, "field 'mRightCoverIcon'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecondLabelName = Utils.findRequiredViewAsType(source, R.id.tv_second_label_name, "field 'mTvSecondLabelName'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
  }
}
