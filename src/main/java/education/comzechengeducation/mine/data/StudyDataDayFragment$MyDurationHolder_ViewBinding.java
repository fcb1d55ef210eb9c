/*
 * Wires the three views of a duration-distribution row into a
 * StudyDataDayFragment.MyDurationHolder. The constructor finds each view by resource id in the
 * row's root view and stores it in the holder. Later, unbind drops the holder reference and nulls
 * those same fields.
 */
package education.comzechengeducation.mine.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyDataDayFragment$MyDurationHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MyDurationHolder target;

  @UiThread
  public StudyDataDayFragment$MyDurationHolder_ViewBinding(StudyDataDayFragment.MyDurationHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error raised when source lacks the id or the view
    // there has a different type.
    target.mIvStudyIcon = Utils.findRequiredViewAsType(source, R.id.iv_study_icon, "field 'mIvStudyIcon'", ImageView.class);
    target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'mTvStudyTitle'", TextView.class);
    target.mTvStudyDes = Utils.findRequiredViewAsType(source, R.id.tv_study_des, "field 'mTvStudyDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MyDurationHolder target = this.target;
    // Clearing target first means a second unbind finds it null and throws IllegalStateException,
    // so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStudyIcon = null;
    target.mTvStudyTitle = null;
    target.mTvStudyDes = null;
  }
}
