/*
 * Binds the eight views of one download row to the fields of a DownloadActivity.MyHolder and
 * releases them again. The constructor looks up each view id in the row's root view and casts it
 * to the widget type the field expects; Utils reports a missing view by the quoted field name.
 * unbind nulls the same fields and can run only once per binding.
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

public class DownloadActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private DownloadActivity.MyHolder target;

  @UiThread
  public DownloadActivity$MyHolder_ViewBinding(DownloadActivity.MyHolder target, View source) {
    this.target = target;

    target.mIvLeftCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvLeftCoverPic'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvDelect = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity.MyHolder target = this.target;
    // A second unbind call throws here, because the first one nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftCoverPic = null;
    target.mIvSelect = null;
    target.mLinearLayout2 = null;
    target.mProgressBar = null;
    target.mTvTitle = null;
    target.mTvSpeed = null;
    target.mTvFileSize = null;
    target.mTvDelect = null;
  }
}
