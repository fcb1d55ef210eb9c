/*
 * Fills the view fields of a SeeAlbumActivity.MyHolder from its item view, acting as its
 * ButterKnife Unbinder, and clears them again on unbind. The constructor looks up each id under
 * source and fails at once if a view is missing or has the wrong type. unbind may run only once.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeAlbumActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; set to null afterwards to mark the bindings as
   * released.
   */
  private SeeAlbumActivity.MyHolder target;

  @UiThread
  public SeeAlbumActivity$MyHolder_ViewBinding(SeeAlbumActivity.MyHolder target, View source) {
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
    SeeAlbumActivity.MyHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
  }
}
