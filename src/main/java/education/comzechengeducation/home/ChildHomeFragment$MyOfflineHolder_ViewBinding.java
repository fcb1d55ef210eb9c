/*
 * Binds eight views onto ChildHomeFragment.MyOfflineHolder: a teacher cover image, a plain View
 * from view_gradient, a RoundRelativeLayout, day and subtitle texts, a GestureRecyclerView and a
 * text from text_subject_more. Binding happens once in the constructor. Unbind releases every
 * field and can only be called once.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.GestureRecyclerView;
import education.comzechengeducation.widget.RoundRelativeLayout;

public class ChildHomeFragment$MyOfflineHolder_ViewBinding implements Unbinder {
  private ChildHomeFragment.MyOfflineHolder target;

  @UiThread
  public ChildHomeFragment$MyOfflineHolder_ViewBinding(
      ChildHomeFragment.MyOfflineHolder target, View source) {
    this.target = target;

    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    // mViewGradient is looked up without a type, so it arrives as a plain View and only its
    // presence is enforced.
    target.mViewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'mViewGradient'");
    target.mRoundRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRoundRelativeLayout, "field 'mRoundRelativeLayout'", RoundRelativeLayout.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.mTextSubtitle1 = Utils.findRequiredViewAsType(source, R.id.text_subtitle1, "field 'mTextSubtitle1'", TextView.class);
    target.mTextSubtitle2 = Utils.findRequiredViewAsType(source, R.id.text_subtitle2, "field 'mTextSubtitle2'", TextView.class);
    // A GestureRecyclerView is required here, so a plain RecyclerView with this ID in the layout
    // fails the type check at bind time.
    target.mRecyclerOffline = Utils.findRequiredViewAsType(source, R.id.recycler_offline, "field 'mRecyclerOffline'", GestureRecyclerView.class);
    target.mTextSubjectMore = Utils.findRequiredViewAsType(source, R.id.text_subject_more, "field 'mTextSubjectMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check turns a second unbind into an IllegalStateException.
    ChildHomeFragment.MyOfflineHolder target = this.target;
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
  }
}
