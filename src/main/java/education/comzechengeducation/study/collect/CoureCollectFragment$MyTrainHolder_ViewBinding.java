/*
 * Binds the eight view fields of a MyTrainHolder row to the views found by id in the row's source
 * view, and clears them again in unbind. The constructor must run before the holder's fields are
 * used. unbind may be called once, because it nulls the stored target and throws on any later
 * call.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CoureCollectFragment$MyTrainHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private CoureCollectFragment.MyTrainHolder target;

  @UiThread
  public CoureCollectFragment$MyTrainHolder_ViewBinding(CoureCollectFragment.MyTrainHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing from the layout or the view
    // has another type.
    target.mIvHomeTop = Utils.findRequiredViewAsType(source, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class
    );
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class
    );
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class
    );
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class
    );
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class
    );
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class
    );
    target.mTvEarlyName = Utils.findRequiredViewAsType(source, R.id.tv_early_name, "field 'mTvEarlyName'", TextView.class
    );
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCollectFragment.MyTrainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mIvHomeTop = null;
    target.mTvTitle = null;
    target.mTvSource = null;
    target.mTvNumber = null;
    target.mTvMoney = null;
    target.mTvOriginalPrice = null;
    target.mTvEarlyName = null;
    target.mIvSelect = null;
  }
}
