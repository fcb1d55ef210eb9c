/*
 * Binds a MyFeedbackHolder's tvContent and mView from the item view passed in, and unbind clears
 * both fields once, throwing IllegalStateException on a second call.
 */
package education.comzechengeducation.mine.set;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class FeedbackActivity$MyFeedbackHolder_ViewBinding implements Unbinder {
  private FeedbackActivity.MyFeedbackHolder target;

  @UiThread
  public FeedbackActivity$MyFeedbackHolder_ViewBinding(FeedbackActivity.MyFeedbackHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // mView is looked up as a plain View without a cast, since only its visibility is changed.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity.MyFeedbackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.mView = null;
  }
}
