/*
 * Binds JiNengHomeFragment.MyJinengOfflineHolder to its layout by looking up an offline-course
 * RecyclerView, a LinearLayout and a TextView under source. unbind nulls those three fields after
 * checking that it has not already run.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class JiNengHomeFragment$MyJinengOfflineHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyJinengOfflineHolder target;

  @UiThread
  public JiNengHomeFragment$MyJinengOfflineHolder_ViewBinding(
      JiNengHomeFragment.MyJinengOfflineHolder target, View source) {
    this.target = target;

    target.mRecyclerOffline = Utils.findRequiredViewAsType(source, R.id.recycler_offline, "field 'mRecyclerOffline'", RecyclerView.class);
    target.mLinearSubjectMore = Utils.findRequiredViewAsType(source, R.id.linear_subject_more, "field 'mLinearSubjectMore'", LinearLayout.class);
    // mTextOfflineMore is read from the text_offline_name id, not a "more" id, so the field and id
    // names do not match.
    target.mTextOfflineMore = Utils.findRequiredViewAsType(source, R.id.text_offline_name, "field 'mTextOfflineMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyJinengOfflineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws at the check above.
    this.target = null;

    target.mRecyclerOffline = null;
    target.mLinearSubjectMore = null;
    target.mTextOfflineMore = null;
  }
}
