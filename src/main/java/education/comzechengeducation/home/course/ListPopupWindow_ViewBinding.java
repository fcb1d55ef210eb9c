/*
 * Assigns the popup's panel, list and background mask from the inflated layout to
 * ListPopupWindow's fields, and clears them again on unbind.
 */
package education.comzechengeducation.home.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ListPopupWindow_ViewBinding implements Unbinder {
  private ListPopupWindow target;

  @UiThread
  public ListPopupWindow_ViewBinding(ListPopupWindow target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Fetched as a plain View, since the popup only sets an animation on it, so no type check is
    // made.
    target.mBackgroundView = Utils.findRequiredView(source, R.id.background, "field 'mBackgroundView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPopupWindow target = this.target;
    // A second unbind throws, because the target reference is dropped during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mRecyclerView = null;
    target.mBackgroundView = null;
  }
}
