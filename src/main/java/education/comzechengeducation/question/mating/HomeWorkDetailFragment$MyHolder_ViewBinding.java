/*
 * Wires the five views of one option row to a HomeWorkDetailFragment.MyHolder and clears them
 * again on unbind. Each lookup is a required one, so binding fails at once if any id is missing or
 * the view has another type. Unbinding works only once: the first call nulls the stored target,
 * and any later call throws.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeWorkDetailFragment$MyHolder_ViewBinding implements Unbinder {
  private HomeWorkDetailFragment.MyHolder target;

  @UiThread
  public HomeWorkDetailFragment$MyHolder_ViewBinding(HomeWorkDetailFragment.MyHolder target,
      View source) {
    this.target = target;

    // The field name in each message shows which binding failed when a lookup throws, so keep it
    // in step with the holder's field if that field is renamed.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tv_question_option, "field 'mTvQuestionOption'", TextView.class);
    target.mTvQuestionOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_option_content, "field 'mTvQuestionOptionContent'", TextView.class);
    target.mIvQuestionOptionPic = Utils.findRequiredViewAsType(source, R.id.iv_question_option_pic, "field 'mIvQuestionOptionPic'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkDetailFragment.MyHolder target = this.target;
    // Because the target is dropped just below, the held reference is the only record of whether
    // unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvQuestionOption = null;
    target.mTvQuestionOptionContent = null;
    target.mIvQuestionOptionPic = null;
    target.mIvSelect = null;
  }
}
