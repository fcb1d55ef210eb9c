/*
 * Binds the eight view fields of JiNengHomeFragment.MyOfflineHolder, an offline-course card. The
 * card holds a teacher cover image, a gradient overlay, a rounded container, a day text and two
 * subtitle texts, an inner RecyclerView and a RelativeLayout wrapper. unbind nulls all eight
 * fields and may run once.
 */
package education.comzechengeducation.home;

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

public class JiNengHomeFragment$MyOfflineHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyOfflineHolder target;

  @UiThread
  public JiNengHomeFragment$MyOfflineHolder_ViewBinding(JiNengHomeFragment.MyOfflineHolder target,
      View source) {
    this.target = target;

    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    // mViewGradient is looked up without a type, so any View under view_gradient is accepted and
    // only a missing id fails.
    target.mViewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'mViewGradient'");
    // The view under mRoundRelativeLayout must be of the project's RoundRelativeLayout class; a
    // plain RelativeLayout there fails the cast check.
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
    JiNengHomeFragment.MyOfflineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder fields are cleared through the local copy after target is nulled, so a second
    // unbind throws instead of clearing again.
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
