/*
 * Connects ModifyUserPhoneActivity's view fields and handlers to the laid-out views through
 * ButterKnife helpers. The constructor finds each view by id and assigns the field. Clickable
 * views get a debouncing listener that forwards to onclick, and the two edit fields get watchers
 * that forward to the validation methods. References to each view carrying a listener are kept so
 * unbind can detach them and null the activity's fields. Unbind works once and then throws.
 */
package education.comzechengeducation.mine.information;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class ModifyUserPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value is how a repeated unbind is detected.
   */
  private ModifyUserPhoneActivity target;

  private View tvGetCodeView;

  private View tvVoiceGetCodeView;

  private View btnSubmitView;

  private View btnBackView;

  /**
   * Each watcher is kept with its view because removal needs the same instance that was added.
   */
  private TextWatcher etUserPhoneTextWatcher;

  private View etUserPhoneView;

  private TextWatcher etUserCodeTextWatcher;

  private View etUserCodeView;

  private View ivCloseView;

  @UiThread
  public ModifyUserPhoneActivity_ViewBinding(ModifyUserPhoneActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserPhoneActivity_ViewBinding(final ModifyUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is absent from the layout, using the quoted
    // description in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onclick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // A debouncing listener ignores clicks on any debounced view until the earlier click has been
    // handled, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_getcode, "field 'mTvVoiceGetCode' and method 'onclick'");
    target.mTvVoiceGetCode = Utils.castView(view, R.id.tv_voice_getcode, "field 'mTvVoiceGetCode'", TextView.class);
    tvVoiceGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onclick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_phone, "field 'mEtUserPhone' and method 'OnTextUserNameChanged'");
    target.mEtUserPhone = Utils.castView(view, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
    etUserPhoneView = view;
    // Only onTextChanged forwards. It receives the whole current text, so the activity's length
    // checks see the full field and not just the edit.
    etUserPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextUserNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    ((TextView) view).addTextChangedListener(etUserPhoneTextWatcher);
    // Same pattern for the code field, which drives codeValid.
    view = Utils.findRequiredView(source, R.id.et_user_code, "field 'mEtUserCode' and method 'OnTextUserCodeChanged'");
    target.mEtUserCode = Utils.castView(view, R.id.et_user_code, "field 'mEtUserCode'", EditText.class);
    etUserCodeView = view;
    etUserCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextUserCodeChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    ((TextView) view).addTextChangedListener(etUserCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onclick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These views get no listeners, so only the fields are set and no references are kept for
    // unbind.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout2, "field 'mRelativeLayout2'", RelativeLayout.class);
    target.mRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout3, "field 'mRelativeLayout3'", RelativeLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserPhoneActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvGetCode = null;
    target.mTvVoiceGetCode = null;
    target.mBtnSubmit = null;
    target.mBtnBack = null;
    target.mEtUserPhone = null;
    target.mEtUserCode = null;
    target.mIvClose = null;
    target.mConstraintLayout = null;
    target.mRelativeLayout1 = null;
    target.mRelativeLayout2 = null;
    target.mRelativeLayout3 = null;
    target.mView = null;

    // Detaching listeners stops these views from calling back into the unbound activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvVoiceGetCodeView.setOnClickListener(null);
    tvVoiceGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ((TextView) etUserPhoneView).removeTextChangedListener(etUserPhoneTextWatcher);
    etUserPhoneTextWatcher = null;
    etUserPhoneView = null;
    ((TextView) etUserCodeView).removeTextChangedListener(etUserCodeTextWatcher);
    etUserCodeTextWatcher = null;
    etUserCodeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
