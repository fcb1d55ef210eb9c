/*
 * Connects the twenty views of one post row to the fields of MyTrendsHolder, and clears them on
 * unbind. The constructor runs once per holder, from ButterKnife.bind in the holder's constructor,
 * and it finds each field by resource id within the row view passed as source. unbind is the
 * reverse: it drops the stored target first, then sets every field it filled back to null, so any
 * later call finds no target and throws.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.TextViewFixTouchConsume;

public class MyTrendsAdapter$MyTrendsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is non-null from construction until the first unbind,
   * and null after that.
   */
  private MyTrendsAdapter.MyTrendsHolder target;

  @UiThread
  public MyTrendsAdapter$MyTrendsHolder_ViewBinding(MyTrendsAdapter.MyTrendsHolder target,
      View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. A missing view,
    // or a view of another type, raises an exception that names the field from the quoted text, so
    // the row layout and these ids must agree.
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mLinearFollow = Utils.findRequiredViewAsType(source, R.id.linear_follow, "field 'mLinearFollow'", LinearLayout.class);
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // mTvContent is typed as TextViewFixTouchConsume, so the view with id tv_content in the row
    // must be that class or a subclass of it.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextViewFixTouchConsume.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    // The view is bound here as a plain RecyclerView; the adapter gives it a grid layout manager
    // and a picture adapter each time the row is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'mConstraintVideo'", ConstraintLayout.class);
    target.mRlVideoCover = Utils.findRequiredViewAsType(source, R.id.rl_video_cover, "field 'mRlVideoCover'", RelativeLayout.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.mRelativeShare = Utils.findRequiredViewAsType(source, R.id.relative_share, "field 'mRelativeShare'", RelativeLayout.class);
    target.mRelativeComment = Utils.findRequiredViewAsType(source, R.id.relative_comment, "field 'mRelativeComment'", RelativeLayout.class);
    target.mRelativeFabulous = Utils.findRequiredViewAsType(source, R.id.relative_fabulous, "field 'mRelativeFabulous'", RelativeLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'mTvFabulous'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrendsAdapter.MyTrendsHolder target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, in the same order, so the holder keeps no
    // reference to the row's views.
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mIvHeadStates = null;
    target.mTvUserTime = null;
    target.mIvMedalIcon = null;
    target.mLinearFollow = null;
    target.mIvFollow = null;
    target.mTvFollow = null;
    target.mIvMore = null;
    target.mTvContent = null;
    target.mTextView = null;
    target.mRecyclerView = null;
    target.mConstraintVideo = null;
    target.mRlVideoCover = null;
    target.mIvFirstImage = null;
    target.mRelativeShare = null;
    target.mRelativeComment = null;
    target.mRelativeFabulous = null;
    target.mTvComment = null;
    target.mTvFabulous = null;
  }
}
