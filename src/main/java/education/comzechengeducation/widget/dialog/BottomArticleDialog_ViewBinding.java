/*
 * Binds the input, submit label and counter of the text-entry dialog, and relays each text change
 * in the input to the dialog's OnTextContentChanged. The watcher is kept so unbind can remove that
 * same instance. unbind also clears the dialog's fields and fails if repeated.
 */
package education.comzechengeducation.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomArticleDialog_ViewBinding implements Unbinder {
  private BottomArticleDialog target;

  private View viewContent;

  private TextWatcher viewContentTextWatcher;

  @UiThread
  public BottomArticleDialog_ViewBinding(BottomArticleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomArticleDialog_ViewBinding(final BottomArticleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextContentChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    viewContent = view;
    // Only onTextChanged forwards anything. It passes p0, the input's whole current text, and
    // drops the change offsets.
    viewContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextContentChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewContentTextWatcher);
    // OnTextContentChanged reads mTvSubmit and mTvCount, so both must be set before any text
    // change reaches the watcher; attaching the watcher does not fire it.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomArticleDialog target = this.target;
    // A repeat call stops here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvSubmit = null;
    target.mTvCount = null;

    ((TextView) viewContent).removeTextChangedListener(viewContentTextWatcher);
    viewContentTextWatcher = null;
    viewContent = null;
  }
}
