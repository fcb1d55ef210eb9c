/*
 * Wires a LateleKechengFragment to its view. Three fields are filled by id, and the tv_all_kecheng
 * view forwards debounced clicks to the fragment's onclick. unbind clears those fields and removes
 * the click listener, and a second call throws.
 */
package education.comzechengeducation.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class LateleKechengFragment_ViewBinding implements Unbinder {
  private LateleKechengFragment target;

  /**
   * Kept only so unbind can remove the listener set on it; the fragment has no field for this
   * view.
   */
  private View viewAllKecheng;

  @UiThread
  public LateleKechengFragment_ViewBinding(final LateleKechengFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    // A missing id makes findRequiredView throw, with the quoted method name in the message, so
    // the layout must contain this id.
    view = Utils.findRequiredView(source, R.id.tv_all_kecheng, "method 'onclick'");
    viewAllKecheng = view;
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
    LateleKechengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mClNotContent = null;

    viewAllKecheng.setOnClickListener(null);
    viewAllKecheng = null;
  }
}
