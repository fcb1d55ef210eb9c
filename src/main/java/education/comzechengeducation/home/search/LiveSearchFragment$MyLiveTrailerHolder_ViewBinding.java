/*
 * Fills the seven view fields of LiveSearchFragment.MyLiveTrailerHolder from a live-preview row
 * view and nulls them again on unbind. Lookups run in the constructor; unbind may run once, after
 * which the stored holder is null and a repeat call throws.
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

public class LiveSearchFragment$MyLiveTrailerHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as already cleared.
   */
  private LiveSearchFragment.MyLiveTrailerHolder target;

  @UiThread
  public LiveSearchFragment$MyLiveTrailerHolder_ViewBinding(LiveSearchFragment.MyLiveTrailerHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another class,
    // naming the quoted field in the message.
    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseVip = Utils.findRequiredViewAsType(source, R.id.tv_course_vip, "field 'mTvCourseVip'", TextView.class);
    target.mTextSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'mTextSource'", TextView.class);
    target.mTextLiveTime = Utils.findRequiredViewAsType(source, R.id.text_live_time, "field 'mTextLiveTime'", TextView.class);
    target.mTextLiveCourseDetail = Utils.findRequiredViewAsType(source, R.id.text_live_course_detail, "field 'mTextLiveCourseDetail'", TextView.class);
    // mLinearLive is the group that onBindViewHolder shows only when the preview's task status is
    // 1.
    target.mLinearLive = Utils.findRequiredViewAsType(source, R.id.linear_live, "field 'mLinearLive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchFragment.MyLiveTrailerHolder target = this.target;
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
