/*
 * Connects CollectFragment to its layout: it finds eight views by id, stores them in the
 * fragment's fields, and sends clicks on cl_1, cl_2 and cl_3 to the fragment's onclick. unbind
 * undoes both steps, so it must come after the constructor and may run only once.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.SlideRecyclerView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been set
   * to null.
   */
  private View viewCl1;

  private View viewCl2;

  private View viewCl3;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw view is also needed for the listener and is kept in viewCl1.
    view = Utils.findRequiredView(source, R.id.cl_1, "field 'mCl1' and method 'onclick'");
    target.mCl1 = Utils.castView(view, R.id.cl_1, "field 'mCl1'", ConstraintLayout.class);
    viewCl1 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "field 'mCl2' and method 'onclick'");
    target.mCl2 = Utils.castView(view, R.id.cl_2, "field 'mCl2'", ConstraintLayout.class);
    viewCl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "field 'mCl3' and method 'onclick'");
    target.mCl3 = Utils.castView(view, R.id.cl_3, "field 'mCl3'", ConstraintLayout.class);
    viewCl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // No cast is needed, because the fragment's mView field is a plain View.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mCl1 = null;
    target.mCl2 = null;
    target.mCl3 = null;
    target.mLinearLayout = null;
    target.mView = null;
    target.mEtKeyword = null;

    // Removing the listeners means the views, if they outlive this binding, no longer call into
    // the fragment.
    viewCl1.setOnClickListener(null);
    viewCl1 = null;
    viewCl2.setOnClickListener(null);
    viewCl2 = null;
    viewCl3.setOnClickListener(null);
    viewCl3 = null;
  }
}
