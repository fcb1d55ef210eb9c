/*
 * Binds the nine views of a MyOfflineHolder card in the constructor and nulls them in unbind. Only
 * the views are handled here. The holder's countDownTimer field is left untouched by both methods,
 * and the fragment cancels that timer itself.
 */
package education.comzechengeducation.home.search;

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

public class AllSearchDefaultFragment$MyOfflineHolder_ViewBinding implements Unbinder {
  private AllSearchDefaultFragment.MyOfflineHolder target;

  @UiThread
  public AllSearchDefaultFragment$MyOfflineHolder_ViewBinding(
      AllSearchDefaultFragment.MyOfflineHolder target, View source) {
    this.target = target;
    target.mImageTeacherCover = Utils.findRequiredViewAsType(source, R.id.image_teacher_cover, "field 'mImageTeacherCover'", ImageView.class);
    // view_gradient is looked up as a plain View without a type check, because the fragment only
    // sets a gradient drawable as its background.
    target.mViewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'mViewGradient'");
    target.mRoundRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRoundRelativeLayout, "field 'mRoundRelativeLayout'", RoundRelativeLayout.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.mTextSubtitle1 = Utils.findRequiredViewAsType(source, R.id.text_subtitle1, "field 'mTextSubtitle1'", TextView.class);
    target.mTextSubtitle2 = Utils.findRequiredViewAsType(source, R.id.text_subtitle2, "field 'mTextSubtitle2'", TextView.class);
    // recycler_offline must be the app's GestureRecyclerView, not just any RecyclerView, or the
    // type check fails with the quoted field name.
    target.mRecyclerOffline = Utils.findRequiredViewAsType(source, R.id.recycler_offline, "field 'mRecyclerOffline'", GestureRecyclerView.class);
    target.mTextSubjectMore = Utils.findRequiredViewAsType(source, R.id.text_subject_more, "field 'mTextSubjectMore'", TextView.class);
    target.mRelativeOffline = Utils.findRequiredViewAsType(source, R.id.relative_offline, "field 'mRelativeOffline'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchDefaultFragment.MyOfflineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a second unbind throws, because target is now null.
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
  }
}
