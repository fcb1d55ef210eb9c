/*
 * Binds seven views of a MyLiveTrailerHolder from a source view and releases them in unbind. The
 * views are a teacher cover image, five TextViews for title, VIP tag, source, live time and
 * detail, and a LinearLayout. Lookups run in order, and the first missing or mistyped view aborts
 * the constructor with IllegalStateException.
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

public class AllSearchFragment$MyLiveTrailerHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. While non-null, it is the holder whose fields this binding owns.
   */
  private AllSearchFragment.MyLiveTrailerHolder target;

  @UiThread
  public AllSearchFragment$MyLiveTrailerHolder_ViewBinding(
      AllSearchFragment.MyLiveTrailerHolder target, View source) {
    this.target = target;

    // ImageView is checked by class, so a view of another type with this id fails the lookup.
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
    AllSearchFragment.MyLiveTrailerHolder target = this.target;
    // Throws on a repeat unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's view fields are null until a new binding assigns them.
    target.mImageTeacherCover = null;
    target.mTvTitle = null;
    target.mTvCourseVip = null;
    target.mTextSource = null;
    target.mTextLiveTime = null;
    target.mTextLiveCourseDetail = null;
    target.mLinearLive = null;
  }
}
