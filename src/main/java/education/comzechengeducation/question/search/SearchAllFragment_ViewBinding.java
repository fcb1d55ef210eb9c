/*
 * Binds SearchAllFragment's eight view fields to views in its layout and wires the tv_all_sort
 * view to the fragment's onclick method. The constructor must get the fragment's root view, and
 * any missing id or wrong view type fails at once. unbind nulls all eight fields and removes the
 * click listener, and it may be called only once.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View allSortView;

  @UiThread
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mLiVideoKecheeng = Utils.findRequiredViewAsType(source, R.id.ll_video_kecheng, "field 'mLiVideoKecheeng'", LinearLayout.class);
    target.mLiOnlineQuestion = Utils.findRequiredViewAsType(source, R.id.ll_online_question, "field 'mLiOnlineQuestion'", LinearLayout.class);
    target.mLiYixunTop = Utils.findRequiredViewAsType(source, R.id.ll_yixun_top, "field 'mLiYixunTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRlSearchNot = Utils.findRequiredViewAsType(source, R.id.rl_searcg_not, "field 'mRlSearchNot'", RelativeLayout.class);
    // Looked up as a plain View, since only its click is used.
    view = Utils.findRequiredView(source, R.id.tv_all_sort, "method 'onclick'");
    allSortView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mLiVideoKecheeng = null;
    target.mLiOnlineQuestion = null;
    target.mLiYixunTop = null;
    target.mRecyclerView = null;
    target.mConstraintLayout = null;
    target.mRlSearchNot = null;

    // Removing the listener drops its reference to the fragment held through target.
    allSortView.setOnClickListener(null);
    allSortView = null;
  }
}
