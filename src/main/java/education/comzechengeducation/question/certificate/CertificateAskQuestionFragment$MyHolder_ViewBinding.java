/*
 * Binds the six view fields of CertificateAskQuestionFragment.MyHolder from a list row and
 * releases them again. The constructor looks each view up by id through ButterKnife's Utils, which
 * check the view type and name the field in the failure message. unbind is meant to follow once
 * and sets every field back to null.
 */
package education.comzechengeducation.question.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificateAskQuestionFragment$MyHolder_ViewBinding implements Unbinder {
  private CertificateAskQuestionFragment.MyHolder target;

  @UiThread
  public CertificateAskQuestionFragment$MyHolder_ViewBinding(CertificateAskQuestionFragment.MyHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of another type fails here instead of
    // leaving the field null.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tv_question_option, "field 'mTvQuestionOption'", TextView.class);
    target.mTvQuestionOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_option_content, "field 'mTvQuestionOptionContent'", TextView.class);
    target.mIvQuestionOptionPic = Utils.findRequiredViewAsType(source, R.id.iv_question_option_pic, "field 'mIvQuestionOptionPic'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAskQuestionFragment.MyHolder target = this.target;
    // target is cleared before the fields are, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvQuestionOption = null;
    target.mTvQuestionOptionContent = null;
    target.mIvQuestionOptionPic = null;
    target.mIvSelect = null;
    target.mView = null;
  }
}
