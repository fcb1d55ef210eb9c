/*
 * Binds six views of a function entry in the home list onto ChildHomeFragment.MyFunHolder, among
 * them an ImageView, TextView labels, a ConstraintLayout and a LottieAnimationView. Unbind nulls
 * them again.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class ChildHomeFragment$MyFunHolder_ViewBinding implements Unbinder {
  private ChildHomeFragment.MyFunHolder target;

  @UiThread
  public ChildHomeFragment$MyFunHolder_ViewBinding(ChildHomeFragment.MyFunHolder target,
      View source) {
    this.target = target;

    target.iv_func = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'iv_func'", ImageView.class);
    target.tv_func = Utils.findRequiredViewAsType(source, R.id.tv_func, "field 'tv_func'", TextView.class);
    target.text_day = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'text_day'", TextView.class);
    target.mTvNotSign = Utils.findRequiredViewAsType(source, R.id.tv_not_sign, "field 'mTvNotSign'", TextView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
  }

  /**
   * The holder is taken into a local before the stored reference is cleared, so its fields can
   * still be nulled afterwards. The null check makes a second unbind throw instead of silently
   * doing nothing. Once the view fields are cleared, the holder keeps no reference to its views,
   * the animation view included.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildHomeFragment.MyFunHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_func = null;
    target.tv_func = null;
    target.text_day = null;
    target.mTvNotSign = null;
    target.mAnimationView = null;
    target.mConstraintLayout1 = null;
  }
}
