/*
 * Wires the task-row holder's icon, title, content and status views from its item view by id, and
 * releases them on unbind. The constructor fills all four fields before the holder is used. Unbind
 * must run at most once: it nulls target first, so a repeat call finds null and throws.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SignActivity$MyTaskHolder_ViewBinding implements Unbinder {
  private SignActivity.MyTaskHolder target;

  @UiThread
  public SignActivity$MyTaskHolder_ViewBinding(SignActivity.MyTaskHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, when the layout lacks the id or holds
    // another view type.
    target.mIvTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'mIvTaskIcon'", ImageView.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mTvSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'mTvSignStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity.MyTaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTaskIcon = null;
    target.mTvTaskTitle = null;
    target.mTvTaskContent = null;
    target.mTvSignStatus = null;
  }
}
