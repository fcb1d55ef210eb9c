/*
 * Fills the cover, title and count views of a topic row holder by id, and unbind clears them
 * again. A second unbind throws, because the first one drops the holder reference.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class MyFirstScrollTrendsAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyFirstScrollTrendsAdapter.MyHolder holder;

  @UiThread
  public MyFirstScrollTrendsAdapter$MyHolder_ViewBinding(MyFirstScrollTrendsAdapter.MyHolder holder,
      View source) {
    this.holder = holder;

    // The cover must be a RoundImageView, because the adapter sets a corner radius on it.
    holder.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFirstScrollTrendsAdapter.MyHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvCover = null;
    holder.mTvTitle = null;
    holder.mTvCount = null;
  }
}
