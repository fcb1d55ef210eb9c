/*
 * Binds the four view fields of a download task row holder to child views of that row, looked up
 * by id and checked for type, and sets them back to null on unbind. The constructor fills the
 * fields, and unbind is single-use: it clears the stored target, so a second call throws
 * IllegalStateException.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CircleProgressView1;

public class CoureDownloadActivity$MyHolderC_ViewBinding implements Unbinder {
  private CoureDownloadActivity.MyHolderC target;

  @UiThread
  public CoureDownloadActivity$MyHolderC_ViewBinding(CoureDownloadActivity.MyHolderC target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row or
    // the view has another type, so the row layout must contain all four ids.
    target.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvChapterTitle'", TextView.class);
    target.mTvChapterTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvChapterTime'", TextView.class);
    target.mIvLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'mIvLiveStatus'", ImageView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.mCircleProgressView, "field 'mCircleProgressView'", CircleProgressView1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureDownloadActivity.MyHolderC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail the null check
    // above.
    this.target = null;

    target.mTvChapterTitle = null;
    target.mTvChapterTime = null;
    target.mIvLiveStatus = null;
    target.mCircleProgressView = null;
  }
}
