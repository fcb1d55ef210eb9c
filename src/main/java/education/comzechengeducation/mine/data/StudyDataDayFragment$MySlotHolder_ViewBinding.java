/*
 * Binds the single bar view of a time-slot cell into a StudyDataDayFragment.MySlotHolder. On
 * unbind it clears the holder reference before nulling that field. A repeated unbind throws
 * because the reference is already null.
 */
package education.comzechengeducation.mine.data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyDataDayFragment$MySlotHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MySlotHolder target;

  @UiThread
  public StudyDataDayFragment$MySlotHolder_ViewBinding(StudyDataDayFragment.MySlotHolder target,
      View source) {
    this.target = target;

    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MySlotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
  }
}
