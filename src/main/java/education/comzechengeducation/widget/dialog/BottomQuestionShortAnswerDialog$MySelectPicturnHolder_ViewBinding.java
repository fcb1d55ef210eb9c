/*
 * Looks up the three views of one picture cell inside the item view and stores them in the
 * holder's fields. unbind clears those fields again and can run only once per binding.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomQuestionShortAnswerDialog$MySelectPicturnHolder_ViewBinding implements Unbinder {
  private BottomQuestionShortAnswerDialog.MySelectPicturnHolder target;

  @UiThread
  public BottomQuestionShortAnswerDialog$MySelectPicturnHolder_ViewBinding(
      BottomQuestionShortAnswerDialog.MySelectPicturnHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the item layout
    // or the view found has a different type.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomQuestionShortAnswerDialog.MySelectPicturnHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mImageView = null;
    target.mIvSelect = null;
  }
}
