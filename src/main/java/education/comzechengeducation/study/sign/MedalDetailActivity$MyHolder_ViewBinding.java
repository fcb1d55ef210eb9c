/*
 * Binds and clears the two views of a reward row holder: the constructor finds the icon and text
 * views inside the row view by id and stores them on the holder, and unbind nulls both fields.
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

public class MedalDetailActivity$MyHolder_ViewBinding implements Unbinder {
  private MedalDetailActivity.MyHolder target;

  @UiThread
  public MedalDetailActivity$MyHolder_ViewBinding(MedalDetailActivity.MyHolder target, View source) {
    this.target = target;

    target.mIvRewardIcon = Utils.findRequiredViewAsType(source, R.id.iv_reward_icon, "field 'mIvRewardIcon'", ImageView.class);
    target.mTvRewardContent = Utils.findRequiredViewAsType(source, R.id.tv_reward_content, "field 'mTvRewardContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalDetailActivity.MyHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRewardIcon = null;
    target.mTvRewardContent = null;
  }
}
