/*
 * Looks up the time label, the bar view and the loading label of one bar row by id in the row's
 * root view and stores them in a StudyDataDayFragment.MyHolder. Unbind clears the stored holder
 * first and then nulls the same three fields.
 */
package education.comzechengeducation.mine.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyDataDayFragment$MyHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MyHolder target;

  @UiThread
  public StudyDataDayFragment$MyHolder_ViewBinding(StudyDataDayFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Found with findRequiredView and no type check, matching the holder's plain View field, whose
    // layout params the bar adapter resizes.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mTvStudyLoading = Utils.findRequiredViewAsType(source, R.id.tv_study_loading, "field 'mTvStudyLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MyHolder target = this.target;
    // A repeated unbind sees the null reference and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mView = null;
    target.mTvStudyLoading = null;
  }
}
