/*
 * Binds the cell background layout and the day label of a study-track cell into a
 * StudyDataDayFragment.MyWeekHolder, finding both by id in the cell's root view. Unbind clears the
 * holder reference and then both fields.
 */
package education.comzechengeducation.mine.data;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyDataDayFragment$MyWeekHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MyWeekHolder target;

  @UiThread
  public StudyDataDayFragment$MyWeekHolder_ViewBinding(StudyDataDayFragment.MyWeekHolder target,
      View source) {
    this.target = target;

    // The holder reads the label's background right after binding, so both lookups must succeed
    // before its constructor continues.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'mTvWeekTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MyWeekHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mTvWeekTime = null;
  }
}
