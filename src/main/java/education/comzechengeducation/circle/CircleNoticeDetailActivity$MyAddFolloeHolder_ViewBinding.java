/*
 * Binds the views of one follow-notice row to the fields of a
 * CircleNoticeDetailActivity.MyAddFolloeHolder and later releases them. The constructor looks up
 * each view under the given source by resource id and stores it on the holder. unbind clears the
 * holder reference and nulls every field set here, so a second unbind call throws instead of
 * running twice.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Unbinder for MyAddFolloeHolder: it must be built with the row's root view, and unbind may be
 * called once.
 */
public class CircleNoticeDetailActivity$MyAddFolloeHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CircleNoticeDetailActivity.MyAddFolloeHolder holder;

  @UiThread
  public CircleNoticeDetailActivity$MyAddFolloeHolder_ViewBinding(CircleNoticeDetailActivity.MyAddFolloeHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches the source view's tree by id and casts to the given class; the quoted
    // field name identifies which binding failed if the view is absent or of another type.
    holder.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    holder.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    holder.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    holder.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    holder.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
    holder.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    holder.mIvFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    holder.mLinearFollow = Utils.findRequiredViewAsType(source, R.id.linear_follow, "field 'mLinearFollow'", LinearLayout.class);
    holder.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be nulled before the holder's own fields are
    // cleared.
    CircleNoticeDetailActivity.MyAddFolloeHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the view fields keeps the holder from holding on to the row's views after unbinding.
    holder.mIvUserHead = null;
    holder.mTvUserName = null;
    holder.mIvHeadStates = null;
    holder.mIvMedalIcon = null;
    holder.mTvUserTime = null;
    holder.mTvFollow = null;
    holder.mIvFollow = null;
    holder.mLinearFollow = null;
    holder.mIvMore = null;
  }
}
