/*
 * Finds the six child views of one offline-course card inside the item view and stores them in the
 * holder's fields, then sets those fields back to null on unbind. The constructor has to run
 * before the adapter reads any of these fields. Unbind can succeed only once, because it clears
 * the target reference first and a second call then throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundTextView;

public class MyOfflineSubphaseAdapter$MyOfflineSubphaseHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. It is kept only so unbind can null those fields,
   * and it is set to null itself to mark the binding as cleared.
   */
  private MyOfflineSubphaseAdapter.MyOfflineSubphaseHolder target;

  @UiThread
  public MyOfflineSubphaseAdapter$MyOfflineSubphaseHolder_ViewBinding(MyOfflineSubphaseAdapter.MyOfflineSubphaseHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the item layout or its view has another class,
    // findRequiredViewAsType throws an exception that names the quoted field. So a layout change
    // that drops or retypes one of these ids fails here at bind time.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextCourseName = Utils.findRequiredViewAsType(source, R.id.text_course_name, "field 'mTextCourseName'", TextView.class);
    target.mTextCourseSubject = Utils.findRequiredViewAsType(source, R.id.text_course_subject, "field 'mTextCourseSubject'", TextView.class);
    target.mTextCourseClassHour = Utils.findRequiredViewAsType(source, R.id.text_course_class_hour, "field 'mTextCourseClassHour'", TextView.class);
    target.mTextLocationAddress = Utils.findRequiredViewAsType(source, R.id.text_location_address, "field 'mTextLocationAddress'", TextView.class);
    // This view has to be a RoundTextView because the adapter calls setRectAdius on it.
    target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfflineSubphaseAdapter.MyOfflineSubphaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes a repeated unbind stop at the guard
    // above.
    this.target = null;

    target.mConstraintLayout = null;
    target.mTextCourseName = null;
    target.mTextCourseSubject = null;
    target.mTextCourseClassHour = null;
    target.mTextLocationAddress = null;
    target.mTextDetail = null;
  }
}
