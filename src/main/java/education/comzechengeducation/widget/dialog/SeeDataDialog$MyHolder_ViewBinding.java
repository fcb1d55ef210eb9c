/*
 * Fills a chapter group holder's nested RecyclerView, arrow image and title by id from the row's
 * view, throwing if any id is missing or has the wrong type. No listeners are attached here; the
 * adapter sets the row's click handler in onBindViewHolder. unbind clears the three fields once
 * and throws on a repeat call.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeDataDialog$MyHolder_ViewBinding implements Unbinder {
  private SeeDataDialog.MyHolder target;

  @UiThread
  public SeeDataDialog$MyHolder_ViewBinding(SeeDataDialog.MyHolder target, View source) {
    this.target = target;

    // This nested list is the part the group row expands and collapses.
    target.mRecyclerViewC = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewC, "field 'mRecyclerViewC'", RecyclerView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeDataDialog.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewC = null;
    target.mIvRight = null;
    target.mTvTitle = null;
  }
}
