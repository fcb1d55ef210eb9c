/*
 * Fills the three view fields of a chapter-row holder from the row view by resource id: the inner
 * task list, the arrow icon and the title. unbind sets them to null again, and calling unbind a
 * second time throws.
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

public class CourseChapterFragment$MyHolder_ViewBinding implements Unbinder {
  private CourseChapterFragment.MyHolder target;

  @UiThread
  public CourseChapterFragment$MyHolder_ViewBinding(CourseChapterFragment.MyHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks this id or the view found is not a RecyclerView. The quoted text
    // names the field in that error.
    target.mRecyclerViewC = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewC, "field 'mRecyclerViewC'", RecyclerView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChapterFragment.MyHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewC = null;
    target.mIvRight = null;
    target.mTvTitle = null;
  }
}
