/*
 * Binds the icon and name views of one tool-grid row to its holder, looking each up by id in the
 * row view, and clears them again on unbind. The binding keeps the holder as its target until
 * unbind runs.
 */
package education.comzechengeducation.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class MineFragment$MyHolder_ViewBinding implements Unbinder {
  private MineFragment.MyHolder target;

  @UiThread
  public MineFragment$MyHolder_ViewBinding(MineFragment.MyHolder target, View source) {
    this.target = target;

    target.mIvToolIcon = Utils.findRequiredViewAsType(source, R.id.iv_tool_icon, "field 'mIvToolIcon'", ImageView.class);
    target.mTvToolName = Utils.findRequiredViewAsType(source, R.id.tv_tool_name, "field 'mTvToolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment.MyHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolIcon = null;
    target.mTvToolName = null;
  }
}
