/*
 * Finds the teacher avatar and name views of one team item and stores them in the holder. Unbind
 * sets both fields back to null, and a second call throws because the target is already null.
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

public class MyTeamAdapter$MyTeamHolder_ViewBinding implements Unbinder {
  private MyTeamAdapter.MyTeamHolder target;

  @UiThread
  public MyTeamAdapter$MyTeamHolder_ViewBinding(MyTeamAdapter.MyTeamHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the item view or its view has
    // another class.
    target.mIvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.iv_teacher_icon, "field 'mIvTeacherIcon'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamAdapter.MyTeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the guard.
    this.target = null;

    target.mIvTeacherIcon = null;
    target.mTvTeacherName = null;
  }
}
