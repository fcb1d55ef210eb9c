/*
 * Binds the views of a function row holder by id from its item view and clears them again on
 * unbind. Each lookup must find a view of the stated type, or the binder fails while the row is
 * being created. The constructor fills eight fields: the two containers, the icon, the label, the
 * tip text, the animation, the add/delete icon and the day text. Unbind nulls the same eight
 * fields and may run only once per binder.
 */
package education.comzechengeducation.widget.dialog;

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

public class BottomCustomDialog$MyKingkongHolder_ViewBinding implements Unbinder {
  private BottomCustomDialog.MyKingkongHolder target;

  @UiThread
  public BottomCustomDialog$MyKingkongHolder_ViewBinding(BottomCustomDialog.MyKingkongHolder target,
      View source) {
    this.target = target;

    // The second container, mConstraintLayout1, is the one the adapter shows or hides as the tip
    // badge around mTvNotSign.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.iv_func = Utils.findRequiredViewAsType(source, R.id.iv_func, "field 'iv_func'", ImageView.class);
    target.tv_func = Utils.findRequiredViewAsType(source, R.id.tv_func, "field 'tv_func'", TextView.class);
    target.mTvNotSign = Utils.findRequiredViewAsType(source, R.id.tv_not_sign, "field 'mTvNotSign'", TextView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mImageAddAndDelect = Utils.findRequiredViewAsType(source, R.id.image_add_and_delect, "field 'mImageAddAndDelect'", ImageView.class);
    target.text_day = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'text_day'", TextView.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomCustomDialog.MyKingkongHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.iv_func = null;
    target.tv_func = null;
    target.mTvNotSign = null;
    target.mAnimationView = null;
    target.mImageAddAndDelect = null;
    target.text_day = null;
    target.mConstraintLayout1 = null;
  }
}
