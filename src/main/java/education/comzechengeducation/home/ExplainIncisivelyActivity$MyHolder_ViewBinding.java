/*
 * Fills the five row views of one list item into a MyHolder, looking up ids only under that item's
 * own view. unbind nulls the same five fields and can run only once, after which target is null.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExplainIncisivelyActivity$MyHolder_ViewBinding implements Unbinder {
  private ExplainIncisivelyActivity.MyHolder target;

  @UiThread
  public ExplainIncisivelyActivity$MyHolder_ViewBinding(ExplainIncisivelyActivity.MyHolder target,
      View source) {
    this.target = target;

    // source is the row's root view, so ids such as tv_title or mRecyclerView resolve inside this
    // row even if other layouts use the same ids. A missing id or wrong type throws
    // IllegalStateException naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLastRecord = Utils.findRequiredViewAsType(source, R.id.tv_last_record, "field 'mTvLastRecord'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainIncisivelyActivity.MyHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvLastRecord = null;
    target.mIvIcon = null;
    target.mRecyclerView = null;
    target.mRelativeLayout1 = null;
  }
}
