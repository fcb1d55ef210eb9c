/*
 * Connects CertificateTestResultActivity to its layout. The constructor finds six required views
 * by id and assigns them to the activity's fields. It attaches debounced listeners to the analysis
 * and back views that forward the clicked view to onclick, which switches on its id. unbind clears
 * the fields and listeners and throws if called a second time.
 */
package education.comzechengeducation.question.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificateTestResultActivity_ViewBinding implements Unbinder {
  private CertificateTestResultActivity target;

  private View viewAnalysis;

  private View viewBack;

  /**
   * Searches from the window's decor view, so setContentView must already have run; onCreate does
   * this before binding.
   */
  @UiThread
  public CertificateTestResultActivity_ViewBinding(CertificateTestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateTestResultActivity_ViewBinding(final CertificateTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvExaminationTime = Utils.findRequiredViewAsType(source, R.id.tv_examinationTime, "field 'mTvExaminationTime'", TextView.class);
    target.mTvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'mTvSituation'", TextView.class);
    // One lookup serves both the field and the click handler; castView fails if the view found is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'mTvAnalysis' and method 'onclick'");
    target.mTvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'mTvAnalysis'", TextView.class);
    viewAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the single onclick tell the two buttons apart by getId, while
        // the debouncing base class filters rapid repeat clicks.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onclick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateTestResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above rather than
    // dereferencing cleared views.
    this.target = null;

    target.mTvScore = null;
    target.mTvExaminationTime = null;
    target.mTvSituation = null;
    target.mTvAnalysis = null;
    target.mTvBack = null;
    target.mIvPic = null;

    viewAnalysis.setOnClickListener(null);
    viewAnalysis = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
