/*
 * Fills the seven view fields of a task-row holder from its inflated row and looks up each one by
 * resource id. unbind later sets those fields to null. The constructor must run first, and unbind
 * may follow at most once, because a second call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class CourseChapterFragment$MyHolderC_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CourseChapterFragment.MyHolderC target;

  @UiThread
  public CourseChapterFragment$MyHolderC_ViewBinding(CourseChapterFragment.MyHolderC target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has a different
    // type. The quoted text names the field in that error.
    target.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mTvChapterTitle'", TextView.class);
    target.mTvChapterTime = Utils.findRequiredViewAsType(source, R.id.tv_chapter_time, "field 'mTvChapterTime'", TextView.class);
    target.mTvChapterGratis = Utils.findRequiredViewAsType(source, R.id.tv_chapter_gratis, "field 'mTvChapterGratis'", TextView.class);
    target.mTvChapterLast = Utils.findRequiredViewAsType(source, R.id.tv_chapter_last, "field 'mTvChapterLast'", TextView.class);
    target.mIvLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'mIvLiveStatus'", ImageView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mAnimationView1 = Utils.findRequiredViewAsType(source, R.id.animation_view1, "field 'mAnimationView1'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChapterFragment.MyHolderC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Setting the holder's fields to null drops its references to the row's views.
    target.mTvChapterTitle = null;
    target.mTvChapterTime = null;
    target.mTvChapterGratis = null;
    target.mTvChapterLast = null;
    target.mIvLiveStatus = null;
    target.mAnimationView = null;
    target.mAnimationView1 = null;
  }
}
