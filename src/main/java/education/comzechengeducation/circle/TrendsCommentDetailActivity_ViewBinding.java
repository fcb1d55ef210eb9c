/*
 * Finds each required view of TrendsCommentDetailActivity in a root view, stores it in the
 * activity's fields, and routes taps on the like text, the reply text and the comment row to the
 * activity's onclick. The constructor must run after the layout is inflated, because every lookup
 * throws if an id is absent or has the wrong type. The three clickable views are also kept in this
 * object so unbind can remove their listeners. Unbind then nulls every field it set and may be
 * called only once.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Binds the comment header, the reply list and the three click targets of
 * TrendsCommentDetailActivity, and clears them again on unbind.
 */
public class TrendsCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TrendsCommentDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and detach its
   * listener after that field is nulled.
   */
  private View tvFabulousView;

  private View tvReplyView;

  /**
   * The comment row has no field on the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View relativeCommentView;

  @UiThread
  public TrendsCommentDetailActivity_ViewBinding(TrendsCommentDetailActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendsCommentDetailActivity_ViewBinding(final TrendsCommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSeeCommentDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_comment_detail, "field 'mTvSeeCommentDetail'", TextView.class);
    // One lookup serves both the field and the click target, and the description names both so a
    // missing id reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_fabulous, "field 'mTvFabulous' and method 'onclick'");
    target.mTvFabulous = Utils.castView(view, R.id.tv_fabulous, "field 'mTvFabulous'", TextView.class);
    tvFabulousView = view;
    // The debouncing listener filters rapid repeat taps. All three targets share the activity's
    // single onclick, which receives the tapped view and so can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerComment'", RecyclerView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onclick'");
    target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    tvReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mRelativeFabulous = Utils.findRequiredViewAsType(source, R.id.relative_fabulous, "field 'mRelativeFabulous'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_comment, "method 'onclick'");
    relativeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsCommentDetailActivity target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mIvHeadStates = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mIvMedalIcon = null;
    target.mIvMore = null;
    target.mTvContent = null;
    target.mTvSeeCommentDetail = null;
    target.mTvFabulous = null;
    target.mRecyclerComment = null;
    target.mTvAuthor = null;
    target.mTvReply = null;
    target.mNestedScrollView = null;
    target.mTextView = null;
    target.mClNotContent = null;
    target.mRelativeFabulous = null;

    // Each anonymous listener captured the activity as target, so clearing the listeners drops the
    // views' hold on it.
    tvFabulousView.setOnClickListener(null);
    tvFabulousView = null;
    tvReplyView.setOnClickListener(null);
    tvReplyView = null;
    relativeCommentView.setOnClickListener(null);
    relativeCommentView = null;
  }
}
