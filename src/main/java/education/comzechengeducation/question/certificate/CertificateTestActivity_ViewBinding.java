/*
 * Wires CertificateTestActivity to its layout. The constructor looks up six required TextViews by
 * id and stores them in the activity's fields, then attaches a debounced click listener to the
 * submit view that calls the activity's onclick. unbind reverses this and may run only once per
 * binding, because it clears the stored target and throws if called again.
 */
package education.comzechengeducation.question.certificate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificateTestActivity_ViewBinding implements Unbinder {
  private CertificateTestActivity target;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; the activity must already have its content view set.
   */
  @UiThread
  public CertificateTestActivity_ViewBinding(CertificateTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateTestActivity_ViewBinding(final CertificateTestActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
    target.mTvExaminationFrequency = Utils.findRequiredViewAsType(source, R.id.tv_examination_frequency, "field 'mTvExaminationFrequency'", TextView.class);
    target.mTvQualifiedFrequency = Utils.findRequiredViewAsType(source, R.id.tv_qualified_frequency, "field 'mTvQualifiedFrequency'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The submit view is kept in a field so unbind can detach the listener; findRequiredView fails
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, instead of
    // writing to fields that are already cleared.
    this.target = null;

    target.mTvCourseName = null;
    target.mTvSpecifications = null;
    target.mTvStandard = null;
    target.mTvExaminationFrequency = null;
    target.mTvQualifiedFrequency = null;
    target.mTvStatus = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
