/*
 * Looks up the share-stat holder's title and content text views in an item view and assigns them
 * to the holder; unbind drops the holder reference and nulls both fields.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SignActivity$MyShartHolder_ViewBinding implements Unbinder {
  private SignActivity.MyShartHolder target;

  @UiThread
  public SignActivity$MyShartHolder_ViewBinding(SignActivity.MyShartHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity.MyShartHolder target = this.target;
    // Unbinding twice throws instead of clearing a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
