/*
 * Connects CertificateListActivity to the eight views its @BindView fields name, and later
 * releases them. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root. Each lookup fails, naming the field, when the id is missing
 * or the view has another type. unbind nulls every field and throws if it has already run.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificateListActivity_ViewBinding implements Unbinder {
  private CertificateListActivity target;

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target) {
    // The decor view is the top of the window's view tree, so ids set by setContentView are found
    // beneath it; for that reason binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mTvCertificateCount = Utils.findRequiredViewAsType(source, R.id.tv_certificate_count, "field 'mTvCertificateCount'", TextView.class);
    target.mLlNotCerfiticate = Utils.findRequiredViewAsType(source, R.id.ll_not_cerfiticate, "field 'mLlNotCerfiticate'", LinearLayout.class);
    target.mLlYesCerfiticate = Utils.findRequiredViewAsType(source, R.id.ll_yes_cerfiticate, "field 'mLlYesCerfiticate'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above rather than
    // clearing them again.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.mTvCertificateCount = null;
    target.mLlNotCerfiticate = null;
    target.mLlYesCerfiticate = null;
    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mRelativeLayout1 = null;
  }
}
