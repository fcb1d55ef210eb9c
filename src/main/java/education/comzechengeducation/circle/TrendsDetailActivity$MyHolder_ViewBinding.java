/*
 * Binds the comment-row views of TrendsDetailActivity.MyHolder. The constructor looks up each view
 * by id inside the row's root view and writes it into the holder's fields. unbind() later clears
 * those fields and drops the stored target. The two calls must happen in that order, and unbind()
 * may run only once per binding.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class TrendsDetailActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind() nulls it; unbind() also uses
   * null to detect a second call.
   */
  private TrendsDetailActivity.MyHolder target;

  @UiThread
  public TrendsDetailActivity$MyHolder_ViewBinding(TrendsDetailActivity.MyHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing from the row
    // layout or the view has another type. The layout and the holder's fields must therefore stay
    // in step.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSeeCommentDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_comment_detail, "field 'mTvSeeCommentDetail'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mRelativeFabulous = Utils.findRequiredViewAsType(source, R.id.relative_fabulous, "field 'mRelativeFabulous'", RelativeLayout.class);
    target.mTvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'mTvFabulous'", TextView.class);
    // mView is declared as a plain View, so it is looked up without a type check.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsDetailActivity.MyHolder target = this.target;
    // Calling unbind() a second time throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mIvHeadStates = null;
    target.mTvUserName = null;
    target.mTvAuthor = null;
    target.mIvMedalIcon = null;
    target.mTvUserTime = null;
    target.mIvMore = null;
    target.mTvContent = null;
    target.mTvSeeCommentDetail = null;
    target.mTvReply = null;
    target.mRelativeFabulous = null;
    target.mTvFabulous = null;
    target.mView = null;
  }
}
