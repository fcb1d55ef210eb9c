/*
 * Looks up each of a list row's five child views by resource id, checks its type and stores it in
 * the matching holder field, and unbind empties those fields again. The constructor needs a row
 * view that holds all five ids, and unbind may run only once for each binding.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CircleProgressView1;

public class BottomAiReadDialog$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled, kept only until unbind.
   */
  private BottomAiReadDialog.MyHolder target;

  @UiThread
  public BottomAiReadDialog$MyHolder_ViewBinding(BottomAiReadDialog.MyHolder target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the id is missing or the view has
    // another type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvVoiceState = Utils.findRequiredViewAsType(source, R.id.iv_voice_state, "field 'mIvVoiceState'", ImageView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.mCircleProgressView, "field 'mCircleProgressView'", CircleProgressView1.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mAnimationLoading = Utils.findRequiredViewAsType(source, R.id.animation_loading, "field 'mAnimationLoading'", LottieAnimationView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BottomAiReadDialog.MyHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvVoiceState = null;
    target.mCircleProgressView = null;
    target.mAnimationView = null;
    target.mAnimationLoading = null;
  }
}
