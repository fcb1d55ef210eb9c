/*
 * Binds the view fields of an OfflineHomeFragment.MyHolder to the views with matching ids inside
 * one row's root view, and sets them back to null on unbind. The constructor fills ten fields
 * through Utils.findRequiredViewAsType, which fails with a message naming the field if an id is
 * missing or has another class. unbind may run once per binding, since it clears target and a
 * second call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CountDownView;

public class OfflineHomeFragment$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private OfflineHomeFragment.MyHolder target;

  /**
   * Must run on the UI thread. Every id below has to exist under source with the given class, or
   * construction stops with an error before the holder is used.
   */
  @UiThread
  public OfflineHomeFragment$MyHolder_ViewBinding(OfflineHomeFragment.MyHolder target,
      View source) {
    this.target = target;

    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so the holder's fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfflineHomeFragment.MyHolder target = this.target;
    // Reached on a repeated unbind, which throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvClassify = null;
    target.mTvMoney = null;
    target.mTvOriginalPrice = null;
    target.mTvNumber = null;
    target.mCountDownView = null;
    target.mLinearLayout1 = null;
  }
}
