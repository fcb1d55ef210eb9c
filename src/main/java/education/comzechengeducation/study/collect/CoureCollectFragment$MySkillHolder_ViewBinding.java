/*
 * Binds the view fields of a MySkillHolder row and clears them again. The constructor looks up
 * each of eleven views in the source view by resource id and stores it, typed, in the holder's
 * matching field. unbind nulls those fields. Binding must run before the holder's fields are read.
 * unbind may run only once, because it clears its own target reference and throws on any later
 * call.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
import android.widget.ImageView;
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

public class CoureCollectFragment$MySkillHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set by the constructor and nulled by unbind, so null here means
   * the bindings are already cleared.
   */
  private CoureCollectFragment.MySkillHolder target;

  @UiThread
  public CoureCollectFragment$MySkillHolder_ViewBinding(CoureCollectFragment.MySkillHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or the view has another
    // type. The quoted text names the field in that failure message.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class
    );
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class
    );
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class
    );
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class
    );
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class
    );
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class
    );
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class
    );
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class
    );
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class
    );
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class
    );
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoureCollectFragment.MySkillHolder target = this.target;
    // A second unbind finds target already null and fails at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the row's views be collected while the holder object itself can
    // live on.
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
    target.mIvSelect = null;
  }
}
