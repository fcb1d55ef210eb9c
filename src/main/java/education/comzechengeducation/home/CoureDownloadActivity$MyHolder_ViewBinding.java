/*
 * Binds a chapter row holder's nested task list, arrow image and title to views in its row by id,
 * and sets them back to null on unbind. As with the task row binding, unbind clears its target
 * first, so it can run only once.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CoureDownloadActivity$MyHolder_ViewBinding implements Unbinder {
  private CoureDownloadActivity.MyHolder target;

  @UiThread
  public CoureDownloadActivity$MyHolder_ViewBinding(CoureDownloadActivity.MyHolder target,
      View source) {
    this.target = target;

    // The nested RecyclerView must be in the row layout under this id. If it is missing, binding
    // fails when the holder is created, not later on bind.
    target.mRecyclerViewC = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewC, "field 'mRecyclerViewC'", RecyclerView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureDownloadActivity.MyHolder target = this.target;
    // Reached on a second unbind, because the line below already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewC = null;
    target.mIvRight = null;
    target.mTvTitle = null;
  }
}
