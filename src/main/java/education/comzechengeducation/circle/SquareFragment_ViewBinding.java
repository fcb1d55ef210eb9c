/*
 * Binds seven of SquareFragment's view fields against a root view that the caller supplies, and
 * sends clicks on relative_return_top to the fragment's onclick. unbind clears those fields and
 * that listener. Unlike an activity binding, this class has only the constructor that takes the
 * root.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.ProhibitRelativeLayout;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

/**
 * Binds SquareFragment's feed views and the return-to-top click. onViewCreated later replaces
 * that click listener with its own.
 */
public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  private View relativeReturnTopView;

  /**
   * Every lookup is required, so the view passed as source must contain all seven ids, or
   * construction throws an IllegalStateException that names the field.
   */
  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    target.mRelativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'mRelativeVideo'", ProhibitRelativeLayout.class);
    // The same view fills mRelativeReturnTop, receives the click listener, and is kept in
    // relativeReturnTopView for unbind.
    view = Utils.findRequiredView(source, R.id.relative_return_top, "field 'mRelativeReturnTop' and method 'onclick'");
    target.mRelativeReturnTop = Utils.castView(view, R.id.relative_return_top, "field 'mRelativeReturnTop'", RelativeLayout.class);
    relativeReturnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRlContentNot = Utils.findRequiredViewAsType(source, R.id.rl_content_not, "field 'mRlContentNot'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeVideo = null;
    target.mRelativeReturnTop = null;
    target.mRelativeLayout = null;
    target.mTvContent = null;
    target.mRlContentNot = null;
    target.mRecyclerView = null;
    target.mRefreshLoadMoreLayout = null;

    // Reached through the private copy, since mRelativeReturnTop was nulled above. Passing null
    // removes whatever click listener the view holds at that moment.
    relativeReturnTopView.setOnClickListener(null);
    relativeReturnTopView = null;
  }
}
