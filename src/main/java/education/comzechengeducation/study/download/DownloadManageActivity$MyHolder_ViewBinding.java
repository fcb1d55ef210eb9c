/*
 * Connects the views of one download-manage list row to the fields of a
 * DownloadManageActivity.MyHolder, and releases them again. The constructor looks up each view in
 * the row by its resource id. findRequiredViewAsType fails with an exception naming the field when
 * a view is missing or has the wrong type, so the row layout must keep these ids. unbind clears
 * the references.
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

public class DownloadManageActivity$MyHolder_ViewBinding implements Unbinder {
  private DownloadManageActivity.MyHolder holder;

  /**
   * Runs when MyHolder's constructor calls ButterKnife.bind(this, itemView); source is the
   * inflated item_download_manage row.
   */
  @UiThread
  public DownloadManageActivity$MyHolder_ViewBinding(DownloadManageActivity.MyHolder holder,
      View source) {
    this.holder = holder;

    holder.mIvLeftCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_left_cover_icon, "field 'mIvLeftCoverPic'", ImageView.class);
    holder.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    holder.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    holder.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    holder.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    holder.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
    holder.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    holder.mTvDelect = Utils.findRequiredViewAsType(source, R.id.tv_delect, "field 'mTvDelect'", TextView.class);
    // mView1 is bound as a plain View, so no type check is made for it.
    holder.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadManageActivity.MyHolder holder = this.holder;
    // A null holder means unbind already ran, so a second call throws instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvLeftCoverPic = null;
    holder.mIvSelect = null;
    holder.mLinearLayout1 = null;
    holder.mLinearLayout2 = null;
    holder.mProgressBar = null;
    holder.mIvNew = null;
    holder.mTvFileSize = null;
    holder.mTvTitle = null;
    holder.mTvContent = null;
    holder.mTvDelect = null;
    holder.mView1 = null;
  }
}
