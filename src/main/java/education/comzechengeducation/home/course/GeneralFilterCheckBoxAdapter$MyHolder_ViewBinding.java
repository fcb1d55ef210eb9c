/*
 * Looks up the row's flow layout and title TextView inside the given item view and assigns them to
 * a GeneralFilterCheckBoxAdapter.MyHolder, then clears them again on unbind.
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

public class GeneralFilterCheckBoxAdapter$MyHolder_ViewBinding implements Unbinder {
  private GeneralFilterCheckBoxAdapter.MyHolder target;

  @UiThread
  public GeneralFilterCheckBoxAdapter$MyHolder_ViewBinding(GeneralFilterCheckBoxAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a changed layout fails when the row is created.
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_shouke, "field 'autoFlowLayout'", AutoFlowLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralFilterCheckBoxAdapter.MyHolder target = this.target;
    // A second unbind is rejected, because the target reference is dropped during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoFlowLayout = null;
    target.mTvTitle = null;
  }
}
