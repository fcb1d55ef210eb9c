package education.comzechengeducation.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

/**
 * Binds PasswordActivity's views to its fields and routes clicks to onclick and text edits to
 * the four OnText*Changed handlers. unbind undoes all of this and may run only once.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewGetCode;

  private View viewVoiceGetCode;

  private View viewSubmit;

  private View viewClose;

  private View viewLoginPhone;

  private TextWatcher viewLoginPhoneTextWatcher;

  private View viewLoginCode;

  private TextWatcher viewLoginCodeTextWatcher;

  private View viewLoginPassword;

  private TextWatcher viewLoginPasswordTextWatcher;

  private View viewLoginAgainPassword;

  private TextWatcher viewLoginAgainPasswordTextWatcher;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'mTvLoginGetCode' and method 'onclick'");
    target.mTvLoginGetCode = Utils.castView(view, R.id.tv_login_getcode, "field 'mTvLoginGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_voice_getcode, "field 'mTvLoginVoiceGetCode' and method 'onclick'");
    target.mTvLoginVoiceGetCode = Utils.castView(view, R.id.tv_login_voice_getcode, "field 'mTvLoginVoiceGetCode'", TextView.class);
    viewVoiceGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'mIvLoginClose' and method 'onclick'");
    target.mIvLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'mIvLoginClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone' and method 'OnTextPhoneChanged'");
    target.mLoginPhone = Utils.castView(view, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    viewLoginPhone = view;
    viewLoginPhoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.OnTextPhoneChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_code, "field 'mLoginCode' and method 'OnTextCodeChanged'");
    target.mLoginCode = Utils.castView(view, R.id.login_code, "field 'mLoginCode'", EditText.class);
    viewLoginCode = view;
    viewLoginCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.OnTextCodeChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_password, "field 'mLoginPassword' and method 'OnTextPassChanged'");
    target.mLoginPassword = Utils.castView(view, R.id.login_password, "field 'mLoginPassword'", EditText.class);
    viewLoginPassword = view;
    viewLoginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.OnTextPassChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_again_password, "field 'mLoginAgainPassword' and method 'OnTextAgainPassChanged'");
    target.mLoginAgainPassword = Utils.castView(view, R.id.login_again_password, "field 'mLoginAgainPassword'", EditText.class);
    viewLoginAgainPassword = view;
    viewLoginAgainPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.OnTextAgainPassChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewLoginAgainPasswordTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mView = null;
    target.mTvLoginGetCode = null;
    target.mTvLoginVoiceGetCode = null;
    target.mBtnSubmit = null;
    target.mIvLoginClose = null;
    target.mLoginPhone = null;
    target.mLoginCode = null;
    target.mLoginPassword = null;
    target.mLoginAgainPassword = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewVoiceGetCode.setOnClickListener(null);
    viewVoiceGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    ((TextView) viewLoginPhone).removeTextChangedListener(viewLoginPhoneTextWatcher);
    viewLoginPhoneTextWatcher = null;
    viewLoginPhone = null;
    ((TextView) viewLoginCode).removeTextChangedListener(viewLoginCodeTextWatcher);
    viewLoginCodeTextWatcher = null;
    viewLoginCode = null;
    ((TextView) viewLoginPassword).removeTextChangedListener(viewLoginPasswordTextWatcher);
    viewLoginPasswordTextWatcher = null;
    viewLoginPassword = null;
    ((TextView) viewLoginAgainPassword).removeTextChangedListener(viewLoginAgainPasswordTextWatcher);
    viewLoginAgainPasswordTextWatcher = null;
    viewLoginAgainPassword = null;
  }
}
