/*
 * Connects the cover image of one news row to a YiXunFragment.MyHolder. The constructor looks it
 * up by id and requires an ImageView, and unbind clears it once and throws if called again.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class YiXunFragment$MyHolder_ViewBinding implements Unbinder {
  private YiXunFragment.MyHolder target;

  @UiThread
  public YiXunFragment$MyHolder_ViewBinding(YiXunFragment.MyHolder target, View source) {
    this.target = target;

    target.mRightCoverIcon = Utils.findRequiredViewAsType(source, R.id.right_cover_icon, "field 'mRightCoverIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiXunFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightCoverIcon = null;
  }
}
