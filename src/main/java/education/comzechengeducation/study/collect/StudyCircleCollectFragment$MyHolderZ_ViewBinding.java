/*
 * Copies the five view references of a MyHolderZ album item into the holder's fields, and later
 * clears them. The constructor resolves each view by id under the given root and casts it to the
 * field's type. unbind nulls the same fields and clears its target first, so a second call throws
 * instead of repeating the work.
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
import education.comzechengeducation.widget.RoundImageView;

public class StudyCircleCollectFragment$MyHolderZ_ViewBinding implements Unbinder {
  private StudyCircleCollectFragment.MyHolderZ target;

  @UiThread
  public StudyCircleCollectFragment$MyHolderZ_ViewBinding(StudyCircleCollectFragment.MyHolderZ target,
      View source) {
    this.target = target;

    target.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mIvAlbum'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'mTvAllCount'", TextView.class);
    target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCircleCollectFragment.MyHolderZ target = this.target;
    // A null target means unbind has already run. Clearing the target before the fields makes any
    // repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAlbum = null;
    target.mTvTitle = null;
    target.mTvAllCount = null;
    target.mTvStudyCount = null;
    target.mIvSelect = null;
  }
}
