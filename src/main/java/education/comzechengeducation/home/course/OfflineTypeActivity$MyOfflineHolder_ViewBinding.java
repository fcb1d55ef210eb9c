/*
 * Binds the eight view fields of an offline-course row holder to the views found by id under a
 * source view, and clears them again on unbind. The constructor fills every field at once. unbind
 * can succeed only once per binding, because it nulls its own target first.
 */
package education.comzechengeducation.home.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundRelativeLayout;

public class OfflineTypeActivity$MyOfflineHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private OfflineTypeActivity.MyOfflineHolder target;

  @UiThread
  public OfflineTypeActivity$MyOfflineHolder_ViewBinding(OfflineTypeActivity.MyOfflineHolder target,
      View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing under source or the view has
    // another type. The quoted field name goes into that error message.
    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    // This lookup has no type check, so any View is accepted.
    target.mViewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'mViewGradient'");
    target.mRoundRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRoundRelativeLayout, "field 'mRoundRelativeLayout'", RoundRelativeLayout.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.mTextSubtitle1 = Utils.findRequiredViewAsType(source, R.id.text_subtitle1, "field 'mTextSubtitle1'", TextView.class);
    target.mTextSubtitle2 = Utils.findRequiredViewAsType(source, R.id.text_subtitle2, "field 'mTextSubtitle2'", TextView.class);
    target.mRecyclerOffline = Utils.findRequiredViewAsType(source, R.id.recycler_offline, "field 'mRecyclerOffline'", RecyclerView.class);
    target.mRelativeOffline = Utils.findRequiredViewAsType(source, R.id.relative_offline, "field 'mRelativeOffline'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // repeated call reaches the exception instead.
    OfflineTypeActivity.MyOfflineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageTeacherCover = null;
    target.mViewGradient = null;
    target.mRoundRelativeLayout = null;
    target.mTextDay = null;
    target.mTextSubtitle1 = null;
    target.mTextSubtitle2 = null;
    target.mRecyclerOffline = null;
    target.mRelativeOffline = null;
  }
}
