/*
 * Connects a MyNotHolder to the three views inside one in-progress item, and later releases them.
 * The constructor looks up each view by id under the item view and stores it in the holder. unbind
 * clears those fields and may run only once.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificateListActivity$MyNotHolder_ViewBinding implements Unbinder {
  private CertificateListActivity.MyNotHolder target;

  @UiThread
  public CertificateListActivity$MyNotHolder_ViewBinding(CertificateListActivity.MyNotHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListActivity.MyNotHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
  }
}
