/*
 * Fills the icon, name and learner-count fields of a CatlogItemAdapter row holder from the row
 * view, and clears them on unbind; a second unbind throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CatlogItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatlogItemAdapter.ViewHolder target;

  @UiThread
  public CatlogItemAdapter$ViewHolder_ViewBinding(CatlogItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row layout lacks the id or the
    // view is not the expected class.
    target.mIvSubjectIcon = Utils.findRequiredViewAsType(source, R.id.iv_subject_icon, "field 'mIvSubjectIcon'", ImageView.class);
    target.mTvKechengName = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_name, "field 'mTvKechengName'", TextView.class);
    target.mTvStudtCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudtCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a repeated call hits the check above.
    CatlogItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSubjectIcon = null;
    target.mTvKechengName = null;
    target.mTvStudtCount = null;
  }
}
