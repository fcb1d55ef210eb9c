/*
 * Connects SelectSubjectDialog to its layout. The constructor finds each required view by id in
 * the source view, casts it and stores it in the dialog's fields. It also hooks the close, submit
 * and all-course views to the dialog's onclick through DebouncingOnClickListener. unbind undoes
 * all of this and leaves the dialog's view fields null.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;

public class SelectSubjectDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SelectSubjectDialog target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View tvAllCourseView;
  private View ivCloseView;
  private View tvSubmitView;

  @UiThread
  public SelectSubjectDialog_ViewBinding(SelectSubjectDialog target) {
    // With no source given, views are searched in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSubjectDialog_ViewBinding(final SelectSubjectDialog target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvCourseSubjectDiscount = Utils.findRequiredViewAsType(source, R.id.tv_course_subject_discount, "field 'mTvCourseSubjectDiscount'", TextView.class);
    target.mTvCourseSubjectService = Utils.findRequiredViewAsType(source, R.id.tv_course_subject_service, "field 'mTvCourseSubjectService'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_course, "field 'mTvAllCourse' and method 'onclick'");
    target.mTvAllCourse = Utils.castView(view, R.id.tv_all_course, "field 'mTvAllCourse'", TextView.class);
    tvAllCourseView = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks until it re-enables
    // itself, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mAutoFlowLayout = Utils.findRequiredViewAsType(source, R.id.mAutoFlowLayout, "field 'mAutoFlowLayout'", AutoFlowLayout.class);
    // The close view has no field in the dialog, so only this binding holds it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectDialog target = this.target;
    // A second unbind throws IllegalStateException because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.mTvCourseName = null;
    target.mTvCourseSubject = null;
    target.mTvCoursePrice = null;
    target.mTvCourseSubjectDiscount = null;
    target.mTvCourseSubjectService = null;
    target.mTvAllCourse = null;
    target.mTvLabel = null;
    target.mIvSelect = null;
    target.mAutoFlowLayout = null;

    // Removing the listeners stops taps on views that are still attached from reaching the dialog
    // after unbinding.
    tvAllCourseView.setOnClickListener(null);
    tvAllCourseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
