/*
 * Binds and releases the seven view fields of CourseSearchFragment.MyLiveTrailerHolder, the
 * live-preview row. ButterKnife.bind in the holder's constructor finds this class by name and runs
 * the constructor once for each inflated row. unbind reverses the binding and may run only once.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseSearchFragment$MyLiveTrailerHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the guard at the top of unbind reads it.
   */
  private CourseSearchFragment.MyLiveTrailerHolder target;

  @UiThread
  public CourseSearchFragment$MyLiveTrailerHolder_ViewBinding(
      CourseSearchFragment.MyLiveTrailerHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a different class, throws. The row
    // layout must therefore provide all seven ids.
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
    CourseSearchFragment.MyLiveTrailerHolder target = this.target;
    // A null target here means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these clears the holder's fields stay null until it is bound again.
    target.mImageTeacherCover = null;
    target.mTvTitle = null;
    target.mTvCourseVip = null;
    target.mTextSource = null;
    target.mTextLiveTime = null;
    target.mTextLiveCourseDetail = null;
    target.mLinearLive = null;
  }
}
