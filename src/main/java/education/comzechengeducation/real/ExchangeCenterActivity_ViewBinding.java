/*
 * Binds ExchangeCenterActivity to its layout. It stores the two input fields and the submit button
 * in the activity, attaches a TextWatcher to each field that reports every text change to the
 * matching activity handler, and sends submit clicks to onclick. The views and watchers are kept
 * here because unbind must remove exactly these watcher objects and the click listener before it
 * nulls every field it set.
 */
package education.comzechengeducation.real;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
  private ExchangeCenterActivity target;

  private View viewUserName;

  /**
   * Held so that the same instance can be passed to removeTextChangedListener in unbind; removing
   * a different instance would leave this one attached.
   */
  private TextWatcher userNameTextWatcher;

  private View viewUserNumber;

  private TextWatcher userNumberTextWatcher;

  private View viewSubmit;

  @UiThread
  public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName' and method 'OnTextUserNameChanged'");
    target.mEtUserName = Utils.castView(view, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    viewUserName = view;
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on. The start and count arguments are dropped because the
        // handler checks only the text's length.
        target.OnTextUserNameChanged(p0);
      }

      // The other two callbacks are required by TextWatcher and do nothing here.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_user_number, "field 'mEtUserNumber' and method 'OnTextUserNumberChanged'");
    target.mEtUserNumber = Utils.castView(view, R.id.et_user_number, "field 'mEtUserNumber'", EditText.class);
    viewUserNumber = view;
    userNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextUserNumberChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. Then each watcher is removed from its view before the stored
    // references are dropped.
    target.mEtUserName = null;
    target.mEtUserNumber = null;
    target.mBtnSubmit = null;

    ((TextView) viewUserName).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    viewUserName = null;
    ((TextView) viewUserNumber).removeTextChangedListener(userNumberTextWatcher);
    userNumberTextWatcher = null;
    viewUserNumber = null;

    // The submit button loses its listener, so a click after unbind reaches nothing.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
