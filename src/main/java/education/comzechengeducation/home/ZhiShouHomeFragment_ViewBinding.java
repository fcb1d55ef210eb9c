/*
 * Connects eighteen view fields of ZhiShouHomeFragment to ids in its layout, and wires the return
 * icon and the more button to the fragment's onclick and onclick1 handlers. The constructor runs
 * on the UI thread with the inflated view. unbind then nulls every field, detaches both listeners,
 * and throws if it is called a second time. The two clickable views are not fields of the
 * fragment, so this object keeps its own references to them until unbind.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.VerticalTextview;
import education.comzechengeducation.widget.FlyBanner;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class ZhiShouHomeFragment_ViewBinding implements Unbinder {
  private ZhiShouHomeFragment target;

  private View iconReturnView;

  private View moreView;

  @UiThread
  public ZhiShouHomeFragment_ViewBinding(final ZhiShouHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class, so a layout change that drops or retypes one of these ids fails here rather
    // than later.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.mFlyBanner, "field 'mFlyBanner'", FlyBanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRandomTextView1 = Utils.findRequiredViewAsType(source, R.id.mRandomTextView1, "field 'mRandomTextView1'", TextView.class);
    target.mRandomTextView2 = Utils.findRequiredViewAsType(source, R.id.mRandomTextView2, "field 'mRandomTextView2'", TextView.class);
    target.mRandomTextView3 = Utils.findRequiredViewAsType(source, R.id.mRandomTextView3, "field 'mRandomTextView3'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvMunber = Utils.findRequiredViewAsType(source, R.id.tv_munber, "field 'mTvMunber'", TextView.class);
    // The field mWebHtml is bound to the id webview, so renaming either one means updating the
    // other as well.
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", VerticalTextview.class);
    target.mFlGongkaike = Utils.findRequiredViewAsType(source, R.id.fl_gongkaike, "field 'mFlGongkaike'", FrameLayout.class);
    target.mConstraintLayout2 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
    View view;
    // The return icon only needs a click listener, so it is looked up without a typed cast and
    // held in iconReturnView so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_return_right, "method 'onclick'");
    iconReturnView = view;
    // Debouncing drops a second tap that arrives before the main thread's next pass, so a quick
    // double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The view variable is reused here; the return icon stays reachable through iconReturnView.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onclick1'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShouHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mFlyBanner = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.mConstraintLayout1 = null;
    target.mConstraintLayout = null;
    target.mRandomTextView1 = null;
    target.mRandomTextView2 = null;
    target.mRandomTextView3 = null;
    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mTvMunber = null;
    target.mWebHtml = null;
    target.mLinearLayout = null;
    target.mTvNotice = null;
    target.mFlGongkaike = null;
    target.mConstraintLayout2 = null;

    // Both listeners hold the fragment directly, so they are removed here; after this call,
    // neither view reaches the fragment through this binding.
    iconReturnView.setOnClickListener(null);
    iconReturnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
