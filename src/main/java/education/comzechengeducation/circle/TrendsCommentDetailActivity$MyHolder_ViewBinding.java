/*
 * Binds and releases the twelve views of a TrendsCommentDetailActivity.MyHolder row. The
 * constructor looks each id up in the row view and stores it in the matching holder field, and
 * unbind clears them again. ButterKnife.bind(this, itemView) in the MyHolder constructor reaches
 * this class by its name. The class name and these field names must therefore stay in step with
 * MyHolder.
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

public class TrendsCommentDetailActivity$MyHolder_ViewBinding implements Unbinder {
  private TrendsCommentDetailActivity.MyHolder target;

  @UiThread
  public TrendsCommentDetailActivity$MyHolder_ViewBinding(TrendsCommentDetailActivity.MyHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field when the id is absent or
    // the view is not of the given class. item_trends_comment must contain every one of these ids.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsCommentDetailActivity.MyHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent. The fields below are then nulled so the
    // holder keeps no references to the row's views.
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
  }
}
