/*
 * Connects ModifyUserPassActivity's fields to views in its layout and routes events: submit clicks
 * pass through a debouncing listener to onclick, and each of the three password EditTexts gets its
 * own TextWatcher that forwards onTextChanged to the matching validity handler. The labels, title,
 * mView and old-password row are only looked up and assigned. Binding must finish before onCreate
 * uses any field. unbind undoes it exactly once, nulling all eleven fields and removing the click
 * listener and the three watchers through the view references kept here.
 */
package education.comzechengeducation.mine.information;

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

public class ModifyUserPassActivity_ViewBinding implements Unbinder {
  private ModifyUserPassActivity target;

  /**
   * Views that carry listeners are kept, along with their watchers, so unbind can detach the exact
   * instances added here.
   */
  private View submitView;

  private View allPassView;

  private TextWatcher allPassTextWatcher;

  private View newPassView;

  private TextWatcher newPassTextWatcher;

  private View againPassView;

  private TextWatcher againPassTextWatcher;

  @UiThread
  public ModifyUserPassActivity_ViewBinding(ModifyUserPassActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must already be in the
    // inflated layout, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserPassActivity_ViewBinding(final ModifyUserPassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // in addition to onclick's own alpha gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_all_pass, "field 'mEtUserAllPass' and method 'OnTextUserAllPassChanged'");
    target.mEtUserAllPass = Utils.castView(view, R.id.et_user_all_pass, "field 'mEtUserAllPass'", EditText.class);
    allPassView = view;
    // Each watcher forwards only onTextChanged, passing the current text, to its own handler.
    allPassTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextUserAllPassChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(allPassTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_user_new_pass, "field 'mEtUserNewPass' and method 'OnTextUserNewPassChanged'");
    target.mEtUserNewPass = Utils.castView(view, R.id.et_user_new_pass, "field 'mEtUserNewPass'", EditText.class);
    newPassView = view;
    newPassTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This handler also reads mEtUserNewPass and the two hint labels, all of which are
        // assigned before the constructor returns, so before any typing can trigger it.
        target.OnTextUserNewPassChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPassTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_user_again_pass, "field 'mEtUserAgainPass' and method 'OnTextUserAgainPassChanged'");
    target.mEtUserAgainPass = Utils.castView(view, R.id.et_user_again_pass, "field 'mEtUserAgainPass'", EditText.class);
    againPassView = view;
    againPassTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextUserAgainPassChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(againPassTextWatcher);
    // These views have no listeners, so only the fields are assigned and nothing is kept for
    // unbind.
    target.mTvNewPassMunber = Utils.findRequiredViewAsType(source, R.id.tv_new_pass_munber, "field 'mTvNewPassMunber'", TextView.class);
    target.mTvPassCheck = Utils.findRequiredViewAsType(source, R.id.tv_pass_check, "field 'mTvPassCheck'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    // mView is assigned as a plain View, with no cast to a subtype.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.LlAldPass = Utils.findRequiredViewAsType(source, R.id.ll_old_pass, "field 'LlAldPass'", LinearLayout.class);
    target.mTvPass1 = Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'mTvPass1'", TextView.class);
    target.mTvPass2 = Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'mTvPass2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserPassActivity target = this.target;
    // Calling unbind twice throws here instead of working on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mEtUserAllPass = null;
    target.mEtUserNewPass = null;
    target.mEtUserAgainPass = null;
    target.mTvNewPassMunber = null;
    target.mTvPassCheck = null;
    target.mTextView = null;
    target.mView = null;
    target.LlAldPass = null;
    target.mTvPass1 = null;
    target.mTvPass2 = null;

    // Listeners are removed through the kept references, because the target's fields are already
    // null at this point.
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) allPassView).removeTextChangedListener(allPassTextWatcher);
    allPassTextWatcher = null;
    allPassView = null;
    ((TextView) newPassView).removeTextChangedListener(newPassTextWatcher);
    newPassTextWatcher = null;
    newPassView = null;
    ((TextView) againPassView).removeTextChangedListener(againPassTextWatcher);
    againPassTextWatcher = null;
    againPassView = null;
  }
}
