/*
 * Binds the medal image, title and time views of a medal cell to a
 * StudyDataDayFragment.MyMedalHolder by resource id. Unbind reverses this by dropping the holder
 * reference and nulling the three fields. The title and time TextViews are looked up under
 * iv_study_title and iv_study_time, so renaming those ids in the layout requires changing them
 * here too.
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

public class StudyDataDayFragment$MyMedalHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MyMedalHolder target;

  @UiThread
  public StudyDataDayFragment$MyMedalHolder_ViewBinding(StudyDataDayFragment.MyMedalHolder target,
      View source) {
    this.target = target;

    target.mIvStudyMedal = Utils.findRequiredViewAsType(source, R.id.iv_study_medal, "field 'mIvStudyMedal'", ImageView.class);
    target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.iv_study_title, "field 'mTvStudyTitle'", TextView.class);
    target.mTvStudyTime = Utils.findRequiredViewAsType(source, R.id.iv_study_time, "field 'mTvStudyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MyMedalHolder target = this.target;
    // The null check after a first unbind makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStudyMedal = null;
    target.mTvStudyTitle = null;
    target.mTvStudyTime = null;
  }
}
