/*
 * Connects a MyYesHolder to the fourteen views of one issued-certificate item, and later releases
 * them. The constructor looks up each id under the item view, checks the view's type and writes it
 * into the holder field, so onBindViewHolder can use the fields at once. unbind nulls the same
 * fields and may be called just once.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CertificateListActivity$MyYesHolder_ViewBinding implements Unbinder {
  private CertificateListActivity.MyYesHolder target;

  @UiThread
  public CertificateListActivity$MyYesHolder_ViewBinding(CertificateListActivity.MyYesHolder target,
      View source) {
    // target is kept so unbind can later reach the same holder; it is the only state this object
    // has.
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent under the
    // item view or the view is not of the given class, so every id listed here must exist in the
    // item layout.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseName1 = Utils.findRequiredViewAsType(source, R.id.tv_course_name1, "field 'mTvCourseName1'", TextView.class);
    target.mTvCourseName2 = Utils.findRequiredViewAsType(source, R.id.tv_course_name2, "field 'mTvCourseName2'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mIvTeacherSignName = Utils.findRequiredViewAsType(source, R.id.iv_teacher_sign_name, "field 'mIvTeacherSignName'", ImageView.class);
    target.mTvIssuedTime = Utils.findRequiredViewAsType(source, R.id.tv_issued_time, "field 'mTvIssuedTime'", TextView.class);
    target.mTvCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num, "field 'mTvCertificateNum'", TextView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mIvRound = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'mIvRound'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvCertificateListYesFrame = Utils.findRequiredViewAsType(source, R.id.iv_certificate_list_yes_frame, "field 'mIvCertificateListYesFrame'", ImageView.class);
    target.mIvCourseCompletionCertificate = Utils.findRequiredViewAsType(source, R.id.iv_course_completion_certificate, "field 'mIvCourseCompletionCertificate'", ImageView.class);
    target.mIvShoukewang = Utils.findRequiredViewAsType(source, R.id.iv_shoukewang, "field 'mIvShoukewang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the clearing below still
    // reaches it while a repeat call sees null.
    CertificateListActivity.MyYesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.mTvTime = null;
    target.mTvCourseName1 = null;
    target.mTvCourseName2 = null;
    target.mTvUserName = null;
    target.mIvQr = null;
    target.mIvTeacherSignName = null;
    target.mTvIssuedTime = null;
    target.mTvCertificateNum = null;
    target.mLinearLayout2 = null;
    target.mIvRound = null;
    target.mTvStatus = null;
    target.mIvCertificateListYesFrame = null;
    target.mIvCourseCompletionCertificate = null;
    target.mIvShoukewang = null;
  }
}
