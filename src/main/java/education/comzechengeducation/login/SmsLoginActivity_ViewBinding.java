/*
 * Connects a SmsLoginActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. It routes clicks on nine views to the activity's onclick, and
 * edits in the phone and code fields to OnTextLoginChanged and OnTextCodeChanged. The listeners it
 * installs, and the views that carry them, are kept here so unbind can detach them later. unbind
 * is meant to run once, on the UI thread; a second call throws.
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

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private SmsLoginActivity target;

  /**
   * Each view field below is kept only so unbind can remove the listener the constructor set on
   * it.
   */
  private View viewBtnLogin;

  private View viewLoginPhone;

  /**
   * The watcher instance is kept because removeTextChangedListener removes a watcher only when
   * given the same object that was added.
   */
  private TextWatcher viewLoginPhoneTextWatcher;

  private View viewLoginCode;

  private TextWatcher viewLoginCodeTextWatcher;

  private View viewGetCode;

  private View viewVoiceGetCode;

  private View viewClose;

  private View viewLinearLayout;

  private View viewLogin;

  private View viewForgetPass;

  private View viewAgreement;

  private View viewPrivacy;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * activity window.
   */
  @UiThread
  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one pass. Utils.findRequiredView throws IllegalStateException, naming the field or
   * method from the quoted text, if an id is absent from source. A layout missing any of these ids
   * therefore fails here, not later with a null field.
   */
  @UiThread
  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onclick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // inside the same main-thread frame, so a rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone' and method 'OnTextLoginChanged'");
    target.mLoginPhone = Utils.castView(view, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    viewLoginPhone = view;
    viewLoginPhoneTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards; the other two callbacks exist because the interface
      // requires them.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Passes the whole Editable after each edit, so the activity sees the full current phone
        // text rather than the changed slice.
        target.OnTextLoginChanged(s);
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
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'mIvLoginClose' and method 'onclick'");
    target.mIvLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'mIvLoginClose'", ImageView.class);
    viewClose = view;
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
    // The next four ids have no field on the activity; only a click listener is bound, so unbind
    // clears nothing on the target for them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onclick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_pass, "method 'onclick'");
    viewForgetPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onclick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onclick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call finds null and throws instead of touching the
   * views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmsLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mTitleView = null;
    target.mBtnLogin = null;
    target.mLoginPhone = null;
    target.mLoginCode = null;
    target.mTvLoginGetCode = null;
    target.mTvLoginVoiceGetCode = null;
    target.mIvLoginClose = null;
    target.mLinearLayout = null;

    // Clearing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    ((TextView) viewLoginPhone).removeTextChangedListener(viewLoginPhoneTextWatcher);
    viewLoginPhoneTextWatcher = null;
    viewLoginPhone = null;
    ((TextView) viewLoginCode).removeTextChangedListener(viewLoginCodeTextWatcher);
    viewLoginCodeTextWatcher = null;
    viewLoginCode = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewVoiceGetCode.setOnClickListener(null);
    viewVoiceGetCode = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLinearLayout.setOnClickListener(null);
    viewLinearLayout = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPass.setOnClickListener(null);
    viewForgetPass = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
