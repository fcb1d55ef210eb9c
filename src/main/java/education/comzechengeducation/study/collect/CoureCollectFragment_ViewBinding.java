/*
 * Binds the views of a CoureCollectFragment layout to the fragment's fields, and sends clicks on
 * the select-all and delete-all labels to the fragment's onclick. The constructor must run before
 * the fragment touches those fields. unbind then nulls the fields, drops the two click listeners,
 * and may be called only once per binding.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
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
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class CoureCollectFragment_ViewBinding implements Unbinder {
  private CoureCollectFragment target;

  /**
   * The two clickable views are held here so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View allSelectView;

  private View allDelectView;

  @UiThread
  public CoureCollectFragment_ViewBinding(final CoureCollectFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has the wrong type, so the layout must contain every id listed here.
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayoutB = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutB, "field 'mLinearLayoutB'", LinearLayout.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The same view is looked up once, then both stored as a TextView field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect' and method 'onclick'");
    target.mTvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'mTvAllSelect'", TextView.class);
    allSelectView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers onclick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both labels call the same onclick, so the fragment has to tell them apart by the clicked
        // view's id.
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_delect, "field 'mTvAllDelect' and method 'onclick'");
    target.mTvAllDelect = Utils.castView(view, R.id.tv_all_delect, "field 'mTvAllDelect'", TextView.class);
    allDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mLlBottomFun = Utils.findRequiredViewAsType(source, R.id.ll_bottom_fun, "field 'mLlBottomFun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCollectFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any re-entry fails the check above.
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mScrollView = null;
    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayoutB = null;
    target.mClNotContent = null;
    target.mTvContent = null;
    target.mTvAllSelect = null;
    target.mTvAllDelect = null;
    target.mLlBottomFun = null;

    // Removing the listeners stops the views from holding a reference to the fragment through the
    // anonymous click handlers.
    allSelectView.setOnClickListener(null);
    allSelectView = null;
    allDelectView.setOnClickListener(null);
    allDelectView = null;
  }
}
