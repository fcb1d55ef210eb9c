/*
 * Binds the title text and check-mark image of one error-type tile into an
 * ErrorFeedbackActivity.MyTypeHolder, and clears both fields on unbind. The lookups follow the
 * same required-view rule as the option row, so building the holder fails if the layout lacks
 * either id.
 */
package education.comzechengeducation.question.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ErrorFeedbackActivity$MyTypeHolder_ViewBinding implements Unbinder {
  private ErrorFeedbackActivity.MyTypeHolder target;

  @UiThread
  public ErrorFeedbackActivity$MyTypeHolder_ViewBinding(ErrorFeedbackActivity.MyTypeHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorFeedbackActivity.MyTypeHolder target = this.target;
    // Clearing target before the fields means any repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImageView = null;
  }
}
