/*
 * ButterKnife creates this binding when a FunFragment.MyHolder calls ButterKnife.bind on its item
 * view. It looks up the holder's four views in that item view and assigns them to the holder's
 * fields. unbind clears those fields again, and it may run only once per binding.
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

public class FunFragment$MyHolder_ViewBinding implements Unbinder {
  private FunFragment.MyHolder target;

  @UiThread
  public FunFragment$MyHolder_ViewBinding(FunFragment.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the layout has no view with this id,
    // using the quoted field description in the message. A row layout missing any of these four
    // ids therefore fails as soon as the holder is created.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.iv_func = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'iv_func'", ImageView.class);
    target.tv_func = Utils.findRequiredViewAsType(source, R.id.tv_func, "field 'tv_func'", TextView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunFragment.MyHolder target = this.target;
    // A second unbind throws. The target is dropped before its fields are nulled, so the binding
    // keeps no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.iv_func = null;
    target.tv_func = null;
    target.mAnimationView = null;
  }
}
