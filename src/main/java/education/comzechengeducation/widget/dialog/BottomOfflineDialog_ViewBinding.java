/*
 * Connects BottomOfflineDialog's four view fields to its layout and forwards text changes of the
 * name and phone fields to OnTextNameChanged and OnTextTelChanged. Only text watchers are attached
 * here; the close and submit clicks are set by the dialog itself in onCreateView. unbind removes
 * both watchers, nulls the fields, and may run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomOfflineDialog_ViewBinding implements Unbinder {
  private BottomOfflineDialog target;

  private View nameView;
  private TextWatcher nameTextWatcher;
  private View telView;
  private TextWatcher telTextWatcher;

  @UiThread
  public BottomOfflineDialog_ViewBinding(BottomOfflineDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomOfflineDialog_ViewBinding(final BottomOfflineDialog target, View source) {
    this.target = target;

    View view;
    // Views without handlers are looked up and cast in one step; a missing id or a view of another
    // type throws.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'OnTextNameChanged'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    nameView = view;
    // Only onTextChanged forwards, passing the full current text; the other two callbacks do
    // nothing.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_tel, "field 'mEtTel' and method 'OnTextTelChanged'");
    target.mEtTel = Utils.castView(view, R.id.et_tel, "field 'mEtTel'", EditText.class);
    telView = view;
    // OnTextTelChanged may call setText on this same field, which re-enters this watcher with the
    // trimmed text.
    telTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextTelChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(telTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomOfflineDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvSubmit = null;
    target.mEtName = null;
    target.mEtTel = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;
    ((TextView) telView).removeTextChangedListener(telTextWatcher);
    telTextWatcher = null;
    telView = null;
  }
}
