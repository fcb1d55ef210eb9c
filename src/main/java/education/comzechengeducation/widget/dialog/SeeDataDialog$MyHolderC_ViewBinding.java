/*
 * Fills the three views of a data-file row holder, the title, time and new-marker image, by id
 * from the row's view. It fails fast if any of them is missing or has the wrong type. No click
 * listeners are set here, since the adapter attaches them at bind time. unbind only nulls the
 * fields and throws if the binding was already cleared.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeDataDialog$MyHolderC_ViewBinding implements Unbinder {
  private SeeDataDialog.MyHolderC target;

  @UiThread
  public SeeDataDialog$MyHolderC_ViewBinding(SeeDataDialog.MyHolderC target, View source) {
    this.target = target;

    target.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mTvChapterTitle'", TextView.class);
    target.mTvChapterTime = Utils.findRequiredViewAsType(source, R.id.tv_chapter_time, "field 'mTvChapterTime'", TextView.class);
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeDataDialog.MyHolderC target = this.target;
    // Since target is nulled right after this check, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapterTitle = null;
    target.mTvChapterTime = null;
    target.mIvNew = null;
  }
}
