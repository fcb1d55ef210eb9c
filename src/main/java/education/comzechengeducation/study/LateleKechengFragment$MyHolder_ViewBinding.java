/*
 * Fills the three view fields of a LateleKechengFragment.MyHolder from its item view by id and
 * clears them in unbind; a missing id throws when binding, and a second unbind throws
 * IllegalStateException.
 */
package education.comzechengeducation.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class LateleKechengFragment$MyHolder_ViewBinding implements Unbinder {
  private LateleKechengFragment.MyHolder target;

  /**
   * Sets no listeners; the fragment's adapter attaches the item click itself when it binds a
   * position.
   */
  @UiThread
  public LateleKechengFragment$MyHolder_ViewBinding(LateleKechengFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mIvCoverPic = Utils.findRequiredViewAsType(source, R.id.iv_cover_pic, "field 'mIvCoverPic'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so its null state marks the bindings as already released.
    LateleKechengFragment.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mIvCoverPic = null;
    target.mTvTitle = null;
  }
}
