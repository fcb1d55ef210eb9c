/*
 * Fills the seven view fields of VideoKechengFragment.MyTrainHolder from views found by id in one
 * row, and clears them once on unbind. The constructor must run before the holder's fields are
 * read.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class VideoKechengFragment$MyTrainHolder_ViewBinding implements Unbinder {
  private VideoKechengFragment.MyTrainHolder target;

  @UiThread
  public VideoKechengFragment$MyTrainHolder_ViewBinding(VideoKechengFragment.MyTrainHolder target,
      View source) {
    this.target = target;

    // The ids tv_title, tv_number, tv_money and tv_original_price are also looked up by the other
    // row holder, so both row layouts share these ids. Each lookup throws if its view is absent or
    // not of the requested class.
    target.mIvHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvEarlyName = Utils.findRequiredViewAsType(source, R.id.tv_early_name, "field 'mTvEarlyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoKechengFragment.MyTrainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw at the check above.
    this.target = null;

    // From here on the holder's view fields are null until it is bound again.
    target.mIvHomeTop = null;
    target.mTvTitle = null;
    target.mTvSource = null;
    target.mTvNumber = null;
    target.mTvMoney = null;
    target.mTvOriginalPrice = null;
    target.mTvEarlyName = null;
  }
}
