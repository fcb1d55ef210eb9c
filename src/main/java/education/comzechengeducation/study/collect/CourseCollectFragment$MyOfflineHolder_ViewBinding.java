/*
 * Connects the views of one offline-course item to CourseCollectFragment.MyOfflineHolder and later
 * detaches them. The constructor resolves each field by id inside the item's root view. unbind
 * clears the holder reference first and then every field the constructor filled. The
 * mImageTeacherCover bound here is the view that CoverFadeTimer and its listeners animate and
 * reload.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.GestureRecyclerView;
import education.comzechengeducation.widget.RoundRelativeLayout;

public class CourseCollectFragment$MyOfflineHolder_ViewBinding implements Unbinder {
  private CourseCollectFragment.MyOfflineHolder target;

  /**
   * Main-thread only, and every lookup is scoped to source. A missing id or a wrong view class
   * throws from ButterKnife before the remaining fields are set.
   */
  @UiThread
  public CourseCollectFragment$MyOfflineHolder_ViewBinding(CourseCollectFragment.MyOfflineHolder target, View source) {
    this.target = target;

    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    // Untyped lookup, so mViewGradient holds a plain View with no class check.
    target.mViewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'mViewGradient'");
    target.mRoundRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRoundRelativeLayout, "field 'mRoundRelativeLayout'", RoundRelativeLayout.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.mTextSubtitle1 = Utils.findRequiredViewAsType(source, R.id.text_subtitle1, "field 'mTextSubtitle1'", TextView.class);
    target.mTextSubtitle2 = Utils.findRequiredViewAsType(source, R.id.text_subtitle2, "field 'mTextSubtitle2'", TextView.class);
    // Typed as the app's GestureRecyclerView, so the item layout must use that class for this id
    // or the cast fails.
    target.mRecyclerOffline = Utils.findRequiredViewAsType(source, R.id.recycler_offline, "field 'mRecyclerOffline'", GestureRecyclerView.class);
    target.mTextSubjectMore = Utils.findRequiredViewAsType(source, R.id.text_subject_more, "field 'mTextSubjectMore'", TextView.class);
    target.mRelativeOffline = Utils.findRequiredViewAsType(source, R.id.relative_offline, "field 'mRelativeOffline'", RelativeLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectFragment.MyOfflineHolder target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageTeacherCover = null;
    target.mViewGradient = null;
    target.mRoundRelativeLayout = null;
    target.mTextDay = null;
    target.mTextSubtitle1 = null;
    target.mTextSubtitle2 = null;
    target.mRecyclerOffline = null;
    target.mTextSubjectMore = null;
    target.mRelativeOffline = null;
    target.mIvSelect = null;
  }
}
