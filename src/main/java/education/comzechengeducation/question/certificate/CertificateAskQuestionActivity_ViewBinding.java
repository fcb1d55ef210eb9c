/*
 * Wires the question activity's layout to its fields and sends clicks on three views to the
 * activity's one onclick(View) method, then reverses that in unbind. The constructor looks up each
 * view by id under the source view and casts it to the field's type. ButterKnife's Utils throws at
 * bind time if a view is absent or of another type, quoting the field text in the message. The
 * clickable views are also kept in private fields so unbind can remove their listeners after the
 * activity's fields are cleared.
 */
package education.comzechengeducation.question.certificate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.NoScrollViewPager;

public class CertificateAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the binding as already released.
   */
  private CertificateAskQuestionActivity target;

  /**
   * Held only so unbind can detach its listener; the title-left view has no field on the activity.
   */
  private View titleLeftView;

  private View titleRightView;

  private View submitView;

  @UiThread
  public CertificateAskQuestionActivity_ViewBinding(CertificateAskQuestionActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateAskQuestionActivity_ViewBinding(final CertificateAskQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Looked up once as a plain View because it serves both a field and the click method; the cast
    // on the next line checks its type.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onclick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvPresentMun = Utils.findRequiredViewAsType(source, R.id.tv_present_mun, "field 'mTvPresentMun'", TextView.class);
    target.mTvAllMun = Utils.findRequiredViewAsType(source, R.id.tv_all_mun, "field 'mTvAllMun'", TextView.class);
    target.mTvQuestionPro = Utils.findRequiredViewAsType(source, R.id.tv_question_pro, "field 'mTvQuestionPro'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mLlTopFun = Utils.findRequiredViewAsType(source, R.id.ll_top_fun, "field 'mLlTopFun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onclick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateAskQuestionActivity target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mConstraintLayout = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mTvPresentMun = null;
    target.mTvAllMun = null;
    target.mTvQuestionPro = null;
    target.mProgressBar = null;
    target.mTvSubmit = null;
    target.mView = null;
    target.mLlTopFun = null;

    // Listeners are removed so these views no longer call back into the released activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
