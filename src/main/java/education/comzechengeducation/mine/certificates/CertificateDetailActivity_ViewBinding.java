/*
 * Connects CertificateDetailActivity's fields and handlers to the views of its layout and detaches
 * them again. The constructor looks up each id under the source view, casts it to the field's type
 * and stores it in the activity. It adds a TextWatcher on et_content that forwards onTextChanged
 * to OnTextContentChanged, and debouncing click listeners on tv_submit, rl_save and rl_share that
 * all call onclick. The views that carry listeners are kept so unbind can remove those listeners
 * and clear every field, and unbind may run only once.
 */
package education.comzechengeducation.mine.certificates;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class CertificateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private CertificateDetailActivity target;

  /**
   * The input view and its watcher are kept together because removeTextChangedListener needs the
   * same watcher instance that was added.
   */
  private View contentView;

  private TextWatcher contentViewTextWatcher;

  /**
   * rl_save and rl_share have no activity fields, so these references are the only way unbind can
   * reach their listeners.
   */
  private View submitView;

  private View saveView;

  private View shareView;

  @UiThread
  public CertificateDetailActivity_ViewBinding(CertificateDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateDetailActivity_ViewBinding(final CertificateDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
    target.mIvTeacherSignName = Utils.findRequiredViewAsType(source, R.id.iv_teacher_sign_name, "field 'mIvTeacherSignName'", ImageView.class);
    target.mTvIssuedTime = Utils.findRequiredViewAsType(source, R.id.tv_issued_time, "field 'mTvIssuedTime'", TextView.class);
    target.mTvCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num, "field 'mTvCertificateNum'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mTvConetntCount = Utils.findRequiredViewAsType(source, R.id.tv_conetnt_count, "field 'mTvConetntCount'", TextView.class);
    // The description string names the field and the method, so a missing view reports both of
    // them.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextContentChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    contentView = view;
    // Only onTextChanged forwards to the activity, so OnTextContentChanged sees the new text
    // before any afterTextChanged work.
    contentViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextContentChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // All three click listeners go through DebouncingOnClickListener, and onclick tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mIvCertificateListYesFrame = Utils.findRequiredViewAsType(source, R.id.iv_certificate_list_yes_frame, "field 'mIvCertificateListYesFrame'", ImageView.class);
    target.mIvCourseCompletionCertificate = Utils.findRequiredViewAsType(source, R.id.iv_course_completion_certificate, "field 'mIvCourseCompletionCertificate'", ImageView.class);
    target.mIvShoukewang = Utils.findRequiredViewAsType(source, R.id.iv_shoukewang, "field 'mIvShoukewang'", ImageView.class);
    // rl_save is needed only for its click, so it is looked up without being cast or stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onclick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onclick'");
    shareView = view;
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
    CertificateDetailActivity target = this.target;
    // A second call fails here instead of dereferencing the views again after they were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Clearing each field lets the activity drop its view references once the bindings are gone.
    target.mScrollView = null;
    target.mConstraintLayout = null;
    target.mTvCourseName = null;
    target.mTvUserName = null;
    target.mIvQr = null;
    target.mIvTeacherSignName = null;
    target.mTvIssuedTime = null;
    target.mTvCertificateNum = null;
    target.mTvSort = null;
    target.mLinearLayout2 = null;
    target.mLinearLayout = null;
    target.mRelativeLayout = null;
    target.mTvConetntCount = null;
    target.mEtContent = null;
    target.mTvSubmit = null;
    target.mTextView2 = null;
    target.mAnimationView = null;
    target.mRelativeLayout1 = null;
    target.mIvCertificateListYesFrame = null;
    target.mIvCourseCompletionCertificate = null;
    target.mIvShoukewang = null;

    ((TextView) contentView).removeTextChangedListener(contentViewTextWatcher);
    contentViewTextWatcher = null;
    contentView = null;
    // Detaching the click listeners ends their references to the target, since each anonymous
    // listener holds it.
    submitView.setOnClickListener(null);
    submitView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
