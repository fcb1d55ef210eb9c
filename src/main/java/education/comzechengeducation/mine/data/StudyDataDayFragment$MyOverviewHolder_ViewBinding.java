/*
 * Fills a StudyDataDayFragment.MyOverviewHolder with the title, count and describe TextViews found
 * by id in a cell's root view. Unbind empties those fields after clearing its own holder
 * reference. The same holder type serves both the overview grid cells and the three summary cells
 * of the total tab, so both item layouts must carry these three ids.
 */
package education.comzechengeducation.mine.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyDataDayFragment$MyOverviewHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MyOverviewHolder target;

  @UiThread
  public StudyDataDayFragment$MyOverviewHolder_ViewBinding(StudyDataDayFragment.MyOverviewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MyOverviewHolder target = this.target;
    // Once target is cleared, any further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mDescribe = null;
  }
}
