/*
 * Wires LoginActivity's views to its fields and handlers. The constructor looks up each view by id
 * under a root view and stores it in the activity's field. It attaches click or text listeners
 * that forward to the activity's onclick and OnText...Changed methods. It also keeps its own
 * reference to every view that got a listener, and to each TextWatcher, so that unbind can detach
 * exactly those listeners later. The binding must be built after the layout is in place, and
 * unbind may run only once per instance.
 */
package education.comzechengeducation.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

/**
 * One instance serves one activity instance and holds strong references to it and its views until
 * unbind; a null target marks the binding as already cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  /**
   * Each view below that received a click or text listener is kept here, so unbind can detach the
   * listener after the activity's own fields are nulled.
   */
  private View viewBtnLogin;
  private View viewLoginPhone;
  /**
   * The exact watcher instance must be kept because removeTextChangedListener matches by identity;
   * a newly built watcher could not remove this one.
   */
  private TextWatcher viewLoginPhoneTextWatcher;
  private View viewLoginCode;
  private TextWatcher viewLoginCodeTextWatcher;
  private View viewLoginPassword;
  private TextWatcher viewLoginPasswordTextWatcher;
  private View viewIvLoginPassStatus;
  private View viewIvLoginClose;
  private View viewLinearLayout;
  private View viewTvLoginGetCode;
  private View viewTvLoginVoiceGetCode;
  private View viewTvLoginForgetPass;
  /**
   * These four views get only a click handler and have no activity field, so this class holds the
   * only reference to them that unbind can use.
   */
  private View viewLlOther;
  private View viewTvAgreement;
  private View viewTvPrivacy;
  private View viewLlWechat;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so every view in the window is searchable; this only works
    // once setContentView has attached the layout, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequiredView or findRequiredViewAsType call throws IllegalStateException, quoting
   * its description string, if the id is missing, and castView throws if the view has another
   * type. Layout edits must therefore keep all these ids and widget types.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, carrying it
    // from the lookup to the listener setup and the stored reference.
    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast for the field and also kept
    // in viewBtnLogin for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onclick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts after a click, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this class forwards to the same onclick, which must tell the
        // sources apart by the id of v.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone' and method 'OnTextPhoneChanged'");
    target.mLoginPhone = Utils.castView(view, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    viewLoginPhone = view;
    // Only onTextChanged forwards to the activity, passing the whole current text on each edit;
    // the before and after callbacks do nothing.
    viewLoginPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextPhoneChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginPhoneTextWatcher);
    // Same pattern as the phone field: set the field, keep the view, and attach a watcher that
    // forwards each change to OnTextCodeChanged.
    view = Utils.findRequiredView(source, R.id.login_code, "field 'mLoginCode' and method 'OnTextCodeChanged'");
    target.mLoginCode = Utils.castView(view, R.id.login_code, "field 'mLoginCode'", EditText.class);
    viewLoginCode = view;
    viewLoginCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextCodeChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_password, "field 'mLoginPassWord' and method 'OnTextPassChanged'");
    target.mLoginPassWord = Utils.castView(view, R.id.login_password, "field 'mLoginPassWord'", EditText.class);
    viewLoginPassword = view;
    viewLoginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextPassChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginPasswordTextWatcher);
    // This icon, the close icon and the container below all share onclick, so adding a case there
    // is the way to give any of them behaviour.
    view = Utils.findRequiredView(source, R.id.iv_login_pass_status, "field 'mIvLoginPassStatus' and method 'onclick'");
    target.mIvLoginPassStatus = Utils.castView(view, R.id.iv_login_pass_status, "field 'mIvLoginPassStatus'", ImageView.class);
    viewIvLoginPassStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'mIvLoginClose' and method 'onclick'");
    target.mIvLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'mIvLoginClose'", ImageView.class);
    viewIvLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout' and method 'onclick'");
    target.mLinearLayout = Utils.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    viewLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These containers are bound as fields only, with no listener, so unbind merely nulls them.
    target.mLlPassLogin = Utils.findRequiredViewAsType(source, R.id.ll_pass_login, "field 'mLlPassLogin'", LinearLayout.class);
    target.mLlSmsLogin = Utils.findRequiredViewAsType(source, R.id.ll_sms_login, "field 'mLlSmsLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'mTvLoginGetCode' and method 'onclick'");
    target.mTvLoginGetCode = Utils.castView(view, R.id.tv_login_getcode, "field 'mTvLoginGetCode'", TextView.class);
    viewTvLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_voice_getcode, "field 'mTvLoginVoiceGetCode' and method 'onclick'");
    target.mTvLoginVoiceGetCode = Utils.castView(view, R.id.tv_login_voice_getcode, "field 'mTvLoginVoiceGetCode'", TextView.class);
    viewTvLoginVoiceGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // mView and mView1 stay plain Views because they are found without a type cast.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
    target.mLinearExplicitAndImplicit = Utils.findRequiredViewAsType(source, R.id.linear_explicit_and_implicit, "field 'mLinearExplicitAndImplicit'", LinearLayout.class);
    target.mIvOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pass, "field 'mTvLoginForgetPass' and method 'onclick'");
    target.mTvLoginForgetPass = Utils.castView(view, R.id.tv_login_forget_pass, "field 'mTvLoginForgetPass'", TextView.class);
    viewTvLoginForgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Bound for click handling only; the description names just the method, which is what the
    // error for a missing id would report.
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'onclick'");
    viewLlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onclick'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onclick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onclick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Read and null the target first, so a second call throws IllegalStateException instead of
   * touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on; fields bound without listeners need only this step.
    target.mTitleView = null;
    target.mTextView = null;
    target.mTextView1 = null;
    target.mBtnLogin = null;
    target.mLoginPhone = null;
    target.mLoginCode = null;
    target.mLoginPassWord = null;
    target.mIvLoginPassStatus = null;
    target.mIvLoginClose = null;
    target.mLinearLayout = null;
    target.mLlPassLogin = null;
    target.mLlSmsLogin = null;
    target.mTvLoginGetCode = null;
    target.mTvLoginVoiceGetCode = null;
    target.mView = null;
    target.mView1 = null;
    target.mLinearExplicitAndImplicit = null;
    target.mIvOther = null;
    target.mTvOther = null;
    target.mTvLoginForgetPass = null;

    // Each listener is removed before its stored view is dropped, so the view no longer holds an
    // anonymous listener that references the activity.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    ((TextView) viewLoginPhone).removeTextChangedListener(viewLoginPhoneTextWatcher);
    // The removal just above used this stored watcher, so it is dropped only afterwards.
    viewLoginPhoneTextWatcher = null;
    viewLoginPhone = null;
    ((TextView) viewLoginCode).removeTextChangedListener(viewLoginCodeTextWatcher);
    viewLoginCodeTextWatcher = null;
    viewLoginCode = null;
    ((TextView) viewLoginPassword).removeTextChangedListener(viewLoginPasswordTextWatcher);
    viewLoginPasswordTextWatcher = null;
    viewLoginPassword = null;
    viewIvLoginPassStatus.setOnClickListener(null);
    viewIvLoginPassStatus = null;
    viewIvLoginClose.setOnClickListener(null);
    viewIvLoginClose = null;
    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
    viewTvLoginGetCode.setOnClickListener(null);
    viewTvLoginGetCode = null;
    viewTvLoginVoiceGetCode.setOnClickListener(null);
    viewTvLoginVoiceGetCode = null;
    viewTvLoginForgetPass.setOnClickListener(null);
    viewTvLoginForgetPass = null;
    // The four handler-only views are released the same way; the activity never had fields for
    // them.
    viewLlOther.setOnClickListener(null);
    viewLlOther = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
  }
}
