/*
 * ButterKnife creates this binding from ButterKnife.bind in FunFragment.onViewCreated. It assigns
 * the fragment's RecyclerView, label and container from the inflated fragment view, and unbind
 * nulls them again. unbind may be called only once.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class FunFragment_ViewBinding implements Unbinder {
  private FunFragment target;

  @UiThread
  public FunFragment_ViewBinding(FunFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the fragment layout has no view with the id, so
    // a missing view fails during onViewCreated.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunFragment target = this.target;
    // Unbinding twice throws. The target is cleared first so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;
    target.mRelativeLayout = null;
  }
}
