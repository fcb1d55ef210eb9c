/*
 * Binds the icon ImageView and name TextView of an AllCourseActivity.MySubjectHolder by resource
 * id when the holder is created, and fails with IllegalStateException if either id is missing or
 * of the wrong class. unbind nulls both fields and the holder reference; calling it again throws
 * because target is then null.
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

public class AllCourseActivity$MySubjectHolder_ViewBinding implements Unbinder {
  private AllCourseActivity.MySubjectHolder target;

  @UiThread
  public AllCourseActivity$MySubjectHolder_ViewBinding(AllCourseActivity.MySubjectHolder target,
      View source) {
    this.target = target;

    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextSubjectName = Utils.findRequiredViewAsType(source, R.id.text_subject_name, "field 'mTextSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity.MySubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIcon = null;
    target.mTextSubjectName = null;
  }
}
