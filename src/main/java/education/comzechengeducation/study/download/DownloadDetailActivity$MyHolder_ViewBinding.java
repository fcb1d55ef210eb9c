/*
 * Looks up each view of a download list row by its resource id in the row's root view, and stores
 * it in the matching field of a DownloadDetailActivity.MyHolder. Calling unbind clears those
 * fields again. The constructor runs once per holder through ButterKnife.bind, and unbind may be
 * called only once afterwards.
 */
package education.comzechengeducation.study.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class DownloadDetailActivity$MyHolder_ViewBinding implements Unbinder {
  private DownloadDetailActivity.MyHolder target;

  @UiThread
  public DownloadDetailActivity$MyHolder_ViewBinding(DownloadDetailActivity.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is absent from
    // source or the view is not of the given class. A row layout missing any of these nine ids
    // therefore cannot produce a holder.
    target.mIvLeftCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvLeftCoverPic'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDelect = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDetailActivity.MyHolder target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind throw, instead of
    // silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftCoverPic = null;
    target.mIvSelect = null;
    target.mLinearLayout2 = null;
    target.mProgressBar = null;
    target.mIvNew = null;
    target.mTvFileSize = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDelect = null;
  }
}
