/*
 * Wires the four views of a chapter-download task row into the holder's fields by resource id, and
 * clears the same fields in unbind. The constructor must run before the holder's fields are used.
 * unbind works once only, because a second call finds the target reference already cleared and
 * throws.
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

public class CourseDownloadActivity$MyHolderC_ViewBinding implements Unbinder {
  private CourseDownloadActivity.MyHolderC target;

  @UiThread
  public CourseDownloadActivity$MyHolderC_ViewBinding(CourseDownloadActivity.MyHolderC target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or names a view of another
    // type, so the row layout must contain all four ids with these types.
    target.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvChapterTitle'", TextView.class);
    target.mTvChapterTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvChapterTime'", TextView.class);
    target.mIvLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'mIvLiveStatus'", ImageView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.mCircleProgressView, "field 'mCircleProgressView'", CircleProgressView1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadActivity.MyHolderC target = this.target;
    // Reading the target into a local and nulling the field before clearing the views makes a
    // repeated unbind fail at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapterTitle = null;
    target.mTvChapterTime = null;
    target.mIvLiveStatus = null;
    target.mCircleProgressView = null;
  }
}
