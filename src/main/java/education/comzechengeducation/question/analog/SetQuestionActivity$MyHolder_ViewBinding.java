/*
 * Looks up the row's title text view and check image inside a category cell, stores them in the
 * holder's fields, and clears those fields on unbind.
 */
package education.comzechengeducation.question.analog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SetQuestionActivity$MyHolder_ViewBinding implements Unbinder {
  private SetQuestionActivity.MyHolder target;

  @UiThread
  public SetQuestionActivity$MyHolder_ViewBinding(SetQuestionActivity.MyHolder target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception thrown when an id is missing or has
    // another view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQuestionActivity.MyHolder target = this.target;
    // target marks whether the binding is still live, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImageView = null;
  }
}
