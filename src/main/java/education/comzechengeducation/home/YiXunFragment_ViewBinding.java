/*
 * Connects the list, the section container and the "all" link of the news layout to a
 * YiXunFragment's fields. The constructor requires each view by id and type and throws on any
 * mismatch. unbind clears the three fields and the stored target, so a second call throws
 * IllegalStateException.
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

public class YiXunFragment_ViewBinding implements Unbinder {
  private YiXunFragment target;

  @UiThread
  public YiXunFragment_ViewBinding(YiXunFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvAllSort = Utils.findRequiredViewAsType(source, R.id.tv_all_sort, "field 'mTvAllSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiXunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.mTvAllSort = null;
  }
}
