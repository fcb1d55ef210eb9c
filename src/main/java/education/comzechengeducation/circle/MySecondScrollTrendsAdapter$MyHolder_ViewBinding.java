/*
 * Binds and releases the cover, title and count views of a MySecondScrollTrendsAdapter holder. The
 * constructor fills the three holder fields from the item view, and unbind sets them back to null
 * so the holder no longer keeps the views.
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

public class MySecondScrollTrendsAdapter$MyHolder_ViewBinding implements Unbinder {
  private MySecondScrollTrendsAdapter.MyHolder target;

  @UiThread
  public MySecondScrollTrendsAdapter$MyHolder_ViewBinding(MySecondScrollTrendsAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, and names the field in
    // the message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySecondScrollTrendsAdapter.MyHolder target = this.target;
    // Only the first unbind succeeds; any later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvCount = null;
  }
}
