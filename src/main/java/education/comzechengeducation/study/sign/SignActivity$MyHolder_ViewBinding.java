/*
 * Binds the day-cell holder's icon and label views from an item view by resource id, then clears
 * them on unbind. findRequiredViewAsType fails at once if either view is missing or has another
 * type.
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

public class SignActivity$MyHolder_ViewBinding implements Unbinder {
  private SignActivity.MyHolder target;

  @UiThread
  public SignActivity$MyHolder_ViewBinding(SignActivity.MyHolder target, View source) {
    this.target = target;

    target.mIvSignDay = Utils.findRequiredViewAsType(source, R.id.iv_sign_day, "field 'mIvSignDay'", ImageView.class);
    target.mTvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'mTvSignDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity.MyHolder target = this.target;
    // The first unbind nulls target, so a second call fails here and the holder's fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSignDay = null;
    target.mTvSignDay = null;
  }
}
