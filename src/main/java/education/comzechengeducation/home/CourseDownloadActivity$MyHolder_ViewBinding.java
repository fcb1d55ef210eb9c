/*
 * Binds a chapter row's nested task list, arrow icon and title views into the holder by resource
 * id, and nulls them in unbind. A second unbind throws because the target reference is cleared on
 * the first.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseDownloadActivity$MyHolder_ViewBinding implements Unbinder {
  private CourseDownloadActivity.MyHolder target;

  @UiThread
  public CourseDownloadActivity$MyHolder_ViewBinding(CourseDownloadActivity.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated chapter row or names a different
    // view type.
    target.mRecyclerViewC = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewC, "field 'mRecyclerViewC'", RecyclerView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadActivity.MyHolder target = this.target;
    // This null check is what turns a repeated unbind into an IllegalStateException instead of a
    // silent second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewC = null;
    target.mIvRight = null;
    target.mTvTitle = null;
  }
}
