/*
 * Connects OtherBingActivity's views to its fields and callbacks in ButterKnife's
 * generated-binding form. The constructor looks up each required view, casts it into the matching
 * field, and attaches either a TextWatcher or a debounced click listener. Each listener forwards
 * to the activity's text callback or onclick, which is how the activity's flags follow the user's
 * typing. unbind reverses all of it: it nulls the target fields, then detaches the listeners
 * through the views it cached.
 */
package education.comzechengeducation.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class OtherBingActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which uses that as a one-time guard.
   */
  private OtherBingActivity target;

  /**
   * Views and watchers are cached apart from the target's fields, so listeners can still be
   * removed after those fields are nulled.
   */
  private View loginPhoneView;

  private TextWatcher loginPhoneTextWatcher;

  private View submitView;

  private View getCodeView;

  private View voiceGetCodeView;

  private View closeView;

  private View loginCodeView;

  private TextWatcher loginCodeTextWatcher;

  @UiThread
  public OtherBingActivity_ViewBinding(OtherBingActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // onCreate does this before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBingActivity_ViewBinding(final OtherBingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout lacking any
    // bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.login_phone, "field 'mLoginPhone' and method 'OnTextPhoneChanged'");
    target.mLoginPhone = Utils.castView(view, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    loginPhoneView = view;
    // Only onTextChanged forwards. It fires on every edit, including programmatic setText, so the
    // activity's trimming and prefill pass through OnTextPhoneChanged too.
    loginPhoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(loginPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks across its bound views
    // before calling onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_getcode, "field 'mTvLoginGetCode' and method 'onclick'");
    target.mTvLoginGetCode = Utils.castView(view, R.id.tv_login_getcode, "field 'mTvLoginGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_voice_getcode, "field 'mTvLoginVoiceGetCode' and method 'onclick'");
    target.mTvLoginVoiceGetCode = Utils.castView(view, R.id.tv_login_voice_getcode, "field 'mTvLoginVoiceGetCode'", TextView.class);
    voiceGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'mIvLoginClose' and method 'onclick'");
    target.mIvLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'mIvLoginClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'mLoginCode' and method 'OnTextCodeChanged'");
    target.mLoginCode = Utils.castView(view, R.id.login_code, "field 'mLoginCode'", EditText.class);
    loginCodeView = view;
    loginCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(loginCodeTextWatcher);
    // mView gets no listener, so unbind only clears its field.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are nulled first. The cached views still hold the listeners and are
    // detached next.
    target.mLoginPhone = null;
    target.mTvSubmit = null;
    target.mTvLoginGetCode = null;
    target.mTvLoginVoiceGetCode = null;
    target.mIvLoginClose = null;
    target.mLoginCode = null;
    target.mView = null;

    ((TextView) loginPhoneView).removeTextChangedListener(loginPhoneTextWatcher);
    loginPhoneTextWatcher = null;
    loginPhoneView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    voiceGetCodeView.setOnClickListener(null);
    voiceGetCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    ((TextView) loginCodeView).removeTextChangedListener(loginCodeTextWatcher);
    loginCodeTextWatcher = null;
    loginCodeView = null;
  }
}
