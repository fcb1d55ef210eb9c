/*
 * Puts the views of one CircleNoticeActivity.MyHolder into its fields and sets them back to null
 * in unbind. No click listeners are attached, so the fields are the only state to clear.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class CircleNoticeActivity$MyHolder_ViewBinding implements Unbinder {
  private CircleNoticeActivity.MyHolder target;

  /**
   * There is no one-argument constructor, so the caller must pass the holder's own view as source,
   * and ids are searched only inside it.
   */
  @UiThread
  public CircleNoticeActivity$MyHolder_ViewBinding(CircleNoticeActivity.MyHolder target,
      View source) {
    this.target = target;

    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // This lookup needs a RoundImageView, so a plain ImageView with this id fails the type check
    // and throws.
    target.mIvTrendsPic = Utils.findRequiredViewAsType(source, R.id.iv_trends_pic, "field 'mIvTrendsPic'", RoundImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNoticeActivity.MyHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these eleven fields are cleared, in the same set as the constructor assigned.
    target.mIvMore = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mIvHeadStates = null;
    target.mTvAuthor = null;
    target.mTvUserTime = null;
    target.mIvMedalIcon = null;
    target.mTvContent = null;
    target.mIvTrendsPic = null;
    target.mIvPlay = null;
    target.mTextView = null;
  }
}
