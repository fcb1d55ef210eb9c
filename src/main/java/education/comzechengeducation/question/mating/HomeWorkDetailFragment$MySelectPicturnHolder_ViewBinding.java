/*
 * Wires the three views of one picture row to a HomeWorkDetailFragment.MySelectPicturnHolder and
 * clears them on unbind. The lookups are required, so a missing id or wrong view type fails when
 * the row is bound.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeWorkDetailFragment$MySelectPicturnHolder_ViewBinding implements Unbinder {
  private HomeWorkDetailFragment.MySelectPicturnHolder target;

  @UiThread
  public HomeWorkDetailFragment$MySelectPicturnHolder_ViewBinding(
      HomeWorkDetailFragment.MySelectPicturnHolder target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkDetailFragment.MySelectPicturnHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mImageView = null;
    target.mIvSelect = null;
  }
}
