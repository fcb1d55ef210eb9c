/*
 * Connects the views of one exam-point row to the fields of a MyExaminationHolder, and later
 * clears them. The constructor looks up each view by id inside the row's root view and casts it to
 * the field's type. unbind then sets every one of those fields to null, and it may run only once
 * per binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ZhiShouHomeFragment$MyExaminationHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected and rejected.
   */
  private ZhiShouHomeFragment.MyExaminationHolder holder;

  @UiThread
  public ZhiShouHomeFragment$MyExaminationHolder_ViewBinding(ZhiShouHomeFragment.MyExaminationHolder holder, View source) {
    this.holder = holder;

    holder.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    holder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    holder.mTvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'mTvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its views can still be set
    // to null after the binding has let go of it.
    ZhiShouHomeFragment.MyExaminationHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mConstraintLayout = null;
    holder.mTvTitle = null;
    holder.mTvNumber = null;
    holder.mRecyclerView = null;
    holder.mTvSee = null;
  }
}
