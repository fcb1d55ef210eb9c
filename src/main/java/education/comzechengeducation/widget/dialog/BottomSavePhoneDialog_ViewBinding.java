/*
 * Wires a BottomSavePhoneDialog to its views. Each view is looked up by id under the given root
 * and stored into the dialog's fields, and listeners forward clicks to onClickListener and text
 * edits to OnTextSearchChanged. Every view that gets a listener is also kept in a private field,
 * so that unbind can detach those listeners and drop all references. After unbind the binding
 * cannot be used again.
 */
package education.comzechengeducation.widget.dialog;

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

public class BottomSavePhoneDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a released binding is detected.
   */
  private BottomSavePhoneDialog target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View llSavePhoneView;
  private View llCopyUrlView;
  private View llSendMailView;
  private View btnSubmitView;
  private View etMailView;
  private TextWatcher etMailTextWatcher;
  private View ivCloseView;

  @UiThread
  public BottomSavePhoneDialog_ViewBinding(BottomSavePhoneDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomSavePhoneDialog_ViewBinding(final BottomSavePhoneDialog target, View source) {

    View view;
    this.target = target;

    // Fails if the id is absent under the root; the description string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "field 'mLlSavePhone' and method 'onClickListener'");
    target.mLlSavePhone = Utils.castView(view, R.id.ll_save_phone, "field 'mLlSavePhone'", LinearLayout.class);
    llSavePhoneView = view;
    // The debouncing listener drops taps that arrive in quick succession, so they do not each
    // reach onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_url, "field 'mLlCopyUrl' and method 'onClickListener'");
    target.mLlCopyUrl = Utils.castView(view, R.id.ll_copy_url, "field 'mLlCopyUrl'", LinearLayout.class);
    llCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_mail, "field 'mLlSendMail' and method 'onClickListener'");
    target.mLlSendMail = Utils.castView(view, R.id.ll_send_mail, "field 'mLlSendMail'", LinearLayout.class);
    llSendMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickListener'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // These two views get no listener, so they are only assigned and not kept for unbind.
    target.mTvCopyTip = Utils.findRequiredViewAsType(source, R.id.tv_copy_tip, "field 'mTvCopyTip'", TextView.class);
    target.mTvMailTip = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip, "field 'mTvMailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_mail, "field 'mEtMail' and method 'OnTextSearchChanged'");
    target.mEtMail = Utils.castView(view, R.id.et_mail, "field 'mEtMail'", EditText.class);
    etMailView = view;
    // Only onTextChanged forwards, and it passes just the current text; the other two callbacks do
    // nothing.
    etMailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.OnTextSearchChanged(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(etMailTextWatcher);
    // There is no field for the close icon; its view is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickListener'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {

    View view;
    BottomSavePhoneDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSavePhone = null;
    target.mLlCopyUrl = null;
    target.mLlSendMail = null;
    target.mBtnSubmit = null;
    target.mTvCopyTip = null;
    target.mTvMailTip = null;
    target.mEtMail = null;
    view = llSavePhoneView;
    view.setOnClickListener(null);
    llSavePhoneView = null;
    view = llCopyUrlView;
    view.setOnClickListener(null);
    llCopyUrlView = null;
    view = llSendMailView;
    view.setOnClickListener(null);
    llSendMailView = null;
    view = btnSubmitView;
    view.setOnClickListener(null);
    btnSubmitView = null;
    ((TextView) etMailView).removeTextChangedListener(etMailTextWatcher);
    etMailTextWatcher = null;
    etMailView = null;
    view = ivCloseView;
    view.setOnClickListener(null);
    ivCloseView = null;

  }
}
