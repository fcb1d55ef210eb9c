/*
 * Binds the views of the trends detail screen to fields of a TrendsDetailActivity and routes
 * clicks on six views to its onclick method. Construction looks up each view by resource id under
 * a source view, which is the window's decor view by default, and casts it to the field's type.
 * The six clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind nulls the activity's fields and those listeners and may run only once per
 * binding; a second call throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.LoopScrollAvatar;
import education.comzechengeducation.view.TextViewFixTouchConsume;
import education.comzechengeducation.widget.TitleView;

public class TrendsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private TrendsDetailActivity activity;
  /**
   * Click targets kept so unbind can remove their listeners; the share and comment views have no
   * matching field on the activity.
   */
  private View videoCoverView;
  private View fabulousView;
  private View bottomFabulousView;
  private View bottomCollectView;
  private View bottomShareView;
  private View commentView;

  @UiThread
  public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target) {
    // Searches from the activity's decor view, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.activity = target;

    // Reused for each clickable view: it holds the found view until that view is cast, saved and
    // given a listener.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so a layout change that drops or retypes any of these ids breaks
    // construction.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mLinearFollow = Utils.findRequiredViewAsType(source, R.id.linear_follow, "field 'mLinearFollow'", LinearLayout.class);
    // The field's type is the custom TextViewFixTouchConsume, so the layout must use that class at
    // this id.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextViewFixTouchConsume.class);
    target.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_video, "field 'mConstraintVideo'", RelativeLayout.class);
    // Found once as a plain View, then cast for the field and kept for the listener, so the field
    // and the click target are the same object; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_video_cover, "field 'mRlVideoCover' and method 'onclick'");
    target.mRlVideoCover = Utils.castView(view, R.id.rl_video_cover, "field 'mRlVideoCover'", RelativeLayout.class);
    videoCoverView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the main thread re-enables
    // it. Every clickable view passes its own View to the single onclick, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRelativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'mRelativeVideo'", RelativeLayout.class);
    target.mIvFirstImage = Utils.findRequiredViewAsType(source, R.id.iv_first_image, "field 'mIvFirstImage'", ImageView.class);
    target.loopAvatar = Utils.findRequiredViewAsType(source, R.id.loop_avatar, "field 'loopAvatar'", LoopScrollAvatar.class);
    view = Utils.findRequiredView(source, R.id.relative_fabulous, "field 'mRelativeFabulous' and method 'onclick'");
    target.mRelativeFabulous = Utils.castView(view, R.id.relative_fabulous, "field 'mRelativeFabulous'", RelativeLayout.class);
    fabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'mTvFabulous'", TextView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mRecyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'mRecyclerComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_bottom_fabulous, "field 'mRelativeBottomFabulous' and method 'onclick'");
    target.mRelativeBottomFabulous = Utils.castView(view, R.id.relative_bottom_fabulous, "field 'mRelativeBottomFabulous'", RelativeLayout.class);
    bottomFabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvBottomFabulous = Utils.findRequiredViewAsType(source, R.id.tv_bottom_fabulous, "field 'mTvBottomFabulous'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_bottom_collect, "field 'mRelativeBottomCollect' and method 'onclick'");
    target.mRelativeBottomCollect = Utils.castView(view, R.id.relative_bottom_collect, "field 'mRelativeBottomCollect'", RelativeLayout.class);
    bottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvBottomCollect = Utils.findRequiredViewAsType(source, R.id.tv_bottom_collect, "field 'mTvBottomCollect'", TextView.class);
    target.mClContentLoss = Utils.findRequiredViewAsType(source, R.id.cl_content_loss, "field 'mClContentLoss'", ConstraintLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    // Only a listener is bound here: the share and comment views have no activity field, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.relative_bottom_share, "method 'onclick'");
    bottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_comment, "method 'onclick'");
    commentView = view;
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
    TrendsDetailActivity target = this.activity;
    // A second unbind finds activity already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding no longer holds the activity.
    this.activity = null;

    // Drops the activity's references into the view tree; any activity code that reads these
    // fields after unbind sees null.
    target.mTitleView = null;
    target.mIvUserHead = null;
    target.mIvHeadStates = null;
    target.mTvUserName = null;
    target.mTvUserTime = null;
    target.mIvMedalIcon = null;
    target.mLinearFollow = null;
    target.mTvContent = null;
    target.mIvFollow = null;
    target.mTvFollow = null;
    target.mIvMore = null;
    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mConstraintVideo = null;
    target.mRlVideoCover = null;
    target.mRelativeVideo = null;
    target.mIvFirstImage = null;
    target.loopAvatar = null;
    target.mRelativeFabulous = null;
    target.mTvFabulous = null;
    target.mClNotContent = null;
    target.mRecyclerComment = null;
    target.mRelativeBottomFabulous = null;
    target.mTvBottomFabulous = null;
    target.mRelativeBottomCollect = null;
    target.mTvBottomCollect = null;
    target.mClContentLoss = null;
    target.mLinearLayout1 = null;
    target.mRelativeLayout = null;

    // Listeners are removed before the saved views are dropped because each anonymous listener
    // captures target; leaving them would keep the activity reachable from those views.
    videoCoverView.setOnClickListener(null);
    videoCoverView = null;
    fabulousView.setOnClickListener(null);
    fabulousView = null;
    bottomFabulousView.setOnClickListener(null);
    bottomFabulousView = null;
    bottomCollectView.setOnClickListener(null);
    bottomCollectView = null;
    bottomShareView.setOnClickListener(null);
    bottomShareView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
