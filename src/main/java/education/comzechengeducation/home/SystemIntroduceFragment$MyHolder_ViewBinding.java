/*
 * Connects the four text views of one course-arrangement row to a SystemIntroduceFragment.MyHolder
 * and later releases them. The constructor finds each view by id under the row's root and stores
 * it in the holder. unbind clears the holder's fields and the stored target, so it may run only
 * once per binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SystemIntroduceFragment$MyHolder_ViewBinding implements Unbinder {
  private SystemIntroduceFragment.MyHolder target;

  @UiThread
  public SystemIntroduceFragment$MyHolder_ViewBinding(SystemIntroduceFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_name, "field 'mTvKechengName'", TextView.class);
    target.mKechengTime = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_time, "field 'mKechengTime'", TextView.class);
    target.mTvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'mTvAllDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemIntroduceFragment.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mTvKechengName = null;
    target.mKechengTime = null;
    target.mTvAllDay = null;
  }
}
