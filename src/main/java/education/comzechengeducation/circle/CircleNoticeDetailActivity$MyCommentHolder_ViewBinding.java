/*
 * Binds the eleven views of a comment or star notice row to the fields of a
 * CircleNoticeDetailActivity.MyCommentHolder, and releases them again on unbind. The constructor
 * resolves each view under the given source by resource id, casting the picture view to
 * RoundImageView and the rest to ImageView or TextView. unbind drops the holder reference and then
 * nulls every field set here; because the reference is gone after the first call, a second call
 * throws IllegalStateException rather than clearing twice.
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

/**
 * Unbinder for MyCommentHolder; it is built with the row's root view and allows only one unbind.
 */
public class CircleNoticeDetailActivity$MyCommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which marks the bindings as already cleared.
   */
  private CircleNoticeDetailActivity.MyCommentHolder holder;

  @UiThread
  public CircleNoticeDetailActivity$MyCommentHolder_ViewBinding(CircleNoticeDetailActivity.MyCommentHolder holder,
      View source) {
    this.holder = holder;

    // Every view is required: a missing id or a view of another class fails the lookup, and the
    // quoted name tells which field it was.
    holder.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    holder.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    holder.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    holder.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    holder.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    holder.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    holder.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    holder.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The trends picture is looked up as RoundImageView, so the layout must use that widget under
    // this id.
    holder.mIvTrendsPic = Utils.findRequiredViewAsType(source, R.id.iv_trends_pic, "field 'mIvTrendsPic'", RoundImageView.class);
    holder.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's views are nulled.
    CircleNoticeDetailActivity.MyCommentHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Releasing each view reference lets the row's views be collected after unbinding.
    holder.mIvUserHead = null;
    holder.mIvHeadStates = null;
    holder.mTvUserName = null;
    holder.mTvAuthor = null;
    holder.mIvMedalIcon = null;
    holder.mTvUserTime = null;
    holder.mIvMore = null;
    holder.mTextView = null;
    holder.mTvContent = null;
    holder.mIvTrendsPic = null;
    holder.mIvPlay = null;
  }
}
