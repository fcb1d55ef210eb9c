/*
 * Binds a MyHolder's category image, title and inner RecyclerView from the row view passed in. No
 * listeners are attached, so unbind only clears the three fields, and a second unbind throws
 * IllegalStateException.
 */
package education.comzechengeducation.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class FeedbackActivity$MyHolder_ViewBinding implements Unbinder {
  private FeedbackActivity.MyHolder target;

  @UiThread
  public FeedbackActivity$MyHolder_ViewBinding(FeedbackActivity.MyHolder target, View source) {
    this.target = target;

    target.mIvFeedbackPic = Utils.findRequiredViewAsType(source, R.id.iv_feedback_pic, "field 'mIvFeedbackPic'", ImageView.class);
    target.mTVFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'mTVFeedbackTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFeedbackPic = null;
    target.mTVFeedbackTitle = null;
    target.mRecyclerView = null;
  }
}
