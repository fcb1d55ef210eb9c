/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view under the
 * given root and stores it in the activity's field. It then attaches listeners that forward taps
 * to onclick and text edits to the three text-change handlers. Every view that receives a listener
 * is also kept in a private field, so unbind can later detach exactly those listeners. unbind
 * clears the activity's view fields and this object's references; it can succeed only once,
 * because the first call nulls the target.
 */
package education.comzechengeducation.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * ButterKnife-generated view binder that wires view references, text watchers and onClick listeners.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View viewBtnRegister;

  private View viewLoginPhone;

  /**
   * Watcher instances are kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher loginPhoneWatcher;

  private View viewLoginCode;

  private TextWatcher loginCodeWatcher;

  private View viewLoginPassword;

  private TextWatcher loginPasswordWatcher;

  /**
   * These views carry click listeners only; three of them (close, agreement, privacy) have no
   * matching field on the activity.
   */
  private View viewTvLoginGetCode,viewTvLoginVoiceGetCode,viewLinearLayout,viewIvLoginClose,viewTvAgreement,viewTvPrivacy;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when the id is absent or the view has the
    // wrong type; the description string names the field or method in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onclick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    viewBtnRegister = view;
    // ButterKnife's debouncing listener suppresses a rapid second tap, then forwards to the single
    // onclick dispatcher, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone' and method 'OnTextPhoneChanged'");
    target.mLoginPhone = Utils.castView(view, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    viewLoginPhone = view;
    // Only onTextChanged forwards anything: the handler receives the whole current text, so start,
    // before and count are ignored, and the before and after callbacks do nothing.
    loginPhoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextPhoneChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPhoneWatcher);
    // The code and password fields follow the same pattern, each with its own stored watcher and
    // handler.
    view = Utils.findRequiredView(source, R.id.login_code, "field 'mLoginCode' and method 'OnTextCodeChanged'");
    target.mLoginCode = Utils.castView(view, R.id.login_code, "field 'mLoginCode'", EditText.class);
    viewLoginCode = view;
    loginCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextCodeChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginCodeWatcher);
    view = Utils.findRequiredView(source, R.id.login_password, "field 'mLoginPassword' and method 'OnTextPassChanged'");
    target.mLoginPassword = Utils.castView(view, R.id.login_password, "field 'mLoginPassword'", EditText.class);
    viewLoginPassword = view;
    loginPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextPassChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPasswordWatcher);
    // Both code-request views and the agreement row are stored on the activity as well as wired to
    // onclick.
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
    view = Utils.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout' and method 'onclick'");
    target.mLinearLayout = Utils.castView(view, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    viewLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // This view is looked up only to attach its click listener, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onclick'");
    viewIvLoginClose = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and nulling target first makes a repeated call fail at once instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout views.
    target.mTitleView = null;
    target.mBtnRegister = null;
    target.mLoginPhone = null;
    target.mLoginCode = null;
    target.mLoginPassword = null;
    target.mTvLoginGetCode = null;
    target.mTvLoginVoiceGetCode = null;
    target.mLinearLayout = null;
    // Listeners are detached from the retained views before those references are dropped, so the
    // views stop calling back into the activity.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    ((TextView) viewLoginPhone).removeTextChangedListener(loginPhoneWatcher);
    loginPhoneWatcher = null;
    viewLoginPhone = null;
    ((TextView) viewLoginCode).removeTextChangedListener(loginCodeWatcher);
    loginCodeWatcher = null;
    viewLoginCode = null;
    ((TextView) viewLoginPassword).removeTextChangedListener(loginPasswordWatcher);
    loginPasswordWatcher = null;
    viewLoginPassword = null;
    viewTvLoginGetCode.setOnClickListener(null);
    viewTvLoginGetCode = null;
    viewTvLoginVoiceGetCode.setOnClickListener(null);
    viewTvLoginVoiceGetCode = null;
    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
    viewIvLoginClose.setOnClickListener(null);
    viewIvLoginClose = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
