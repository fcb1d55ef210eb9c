/*
 * Binds the tab label and its padded container for CourseSearchFragment.MyModuleHolder, the filter
 * tab row, and clears both on unbind.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseSearchFragment$MyModuleHolder_ViewBinding implements Unbinder {
  private CourseSearchFragment.MyModuleHolder target;

  @UiThread
  public CourseSearchFragment$MyModuleHolder_ViewBinding(CourseSearchFragment.MyModuleHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the tab layout. The fragment sets the text on mTvSearchType and pads
    // mLinearLayout according to the tab's position.
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSearchFragment.MyModuleHolder target = this.target;
    // A second unbind throws instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchType = null;
    target.mLinearLayout = null;
  }
}
