/*
 * Binds one filter row's holder to its views. The constructor looks up the flow layout and the
 * title by id and fails if either is absent. unbind clears both fields and the stored target.
 */
package education.comzechengeducation.home.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;

public class ShaixuanSubjectPopupWindow$MyHolder_ViewBinding implements Unbinder {
  private ShaixuanSubjectPopupWindow.MyHolder target;

  @UiThread
  public ShaixuanSubjectPopupWindow$MyHolder_ViewBinding(ShaixuanSubjectPopupWindow.MyHolder target,
      View source) {
    this.target = target;

    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_shouke, "field 'autoFlowLayout'", AutoFlowLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaixuanSubjectPopupWindow.MyHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoFlowLayout = null;
    target.mTvTitle = null;
  }
}
