/*
 * Binds seven views of a live trailer row onto ChildHomeFragment.MyLiveTrailerHolder: a teacher
 * cover image, title, VIP, source and time texts, a course-detail text, and the LinearLayout
 * around them. Unbind nulls them again.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ChildHomeFragment$MyLiveTrailerHolder_ViewBinding implements Unbinder {
  private ChildHomeFragment.MyLiveTrailerHolder target;

  /**
   * Each of the seven IDs must exist under source with the stated type, or ButterKnife throws
   * IllegalStateException during construction. IDs such as tv_title and text_source are also
   * looked up by the good-course binding, which is why each search is limited to this row's source
   * view.
   */
  @UiThread
  public ChildHomeFragment$MyLiveTrailerHolder_ViewBinding(
      ChildHomeFragment.MyLiveTrailerHolder target, View source) {
    this.target = target;

    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseVip = Utils.findRequiredViewAsType(source, R.id.tv_course_vip, "field 'mTvCourseVip'", TextView.class);
    target.mTextSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'mTextSource'", TextView.class);
    target.mTextLiveTime = Utils.findRequiredViewAsType(source, R.id.text_live_time, "field 'mTextLiveTime'", TextView.class);
    target.mTextLiveCourseDetail = Utils.findRequiredViewAsType(source, R.id.text_live_course_detail, "field 'mTextLiveCourseDetail'", TextView.class);
    target.mLinearLive = Utils.findRequiredViewAsType(source, R.id.linear_live, "field 'mLinearLive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind succeeds at most once. Afterwards target is null, and another call throws.
    ChildHomeFragment.MyLiveTrailerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageTeacherCover = null;
    target.mTvTitle = null;
    target.mTvCourseVip = null;
    target.mTextSource = null;
    target.mTextLiveTime = null;
    target.mTextLiveCourseDetail = null;
    target.mLinearLive = null;
  }
}
