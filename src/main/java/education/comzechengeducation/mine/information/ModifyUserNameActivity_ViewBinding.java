/*
 * Binds the views of ModifyUserNameActivity into its fields and wires their events: the close
 * image and the submit button pass clicks through a debouncing listener to target.onclick, and the
 * user-name EditText forwards each onTextChanged to OnTextUserNameChanged. The constructor looks
 * every view up in the given root, so the activity's content view must already be set. unbind
 * reverses the binding exactly once, nulling the activity's fields and detaching the listener and
 * watcher through the references kept here.
 */
package education.comzechengeducation.mine.information;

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

public class ModifyUserNameActivity_ViewBinding implements Unbinder {
  private ModifyUserNameActivity target;

  private View closeView;

  private View submitView;

  private View userNameView;

  private TextWatcher userNameTextWatcher;

  @UiThread
  public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
    // Uses the window's decor view as the lookup root, so each required id must already be in the
    // inflated layout, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserNameActivity_ViewBinding(final ModifyUserNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onclick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The view is kept so unbind can still clear its click listener after the activity's field has
    // been nulled.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName' and method 'OnTextUserNameChanged'");
    target.mEtUserName = Utils.castView(view, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    userNameView = view;
    // Only onTextChanged forwards, passing the current text; the watcher instance is kept so
    // unbind can remove exactly this one.
    userNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextUserNameChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserNameActivity target = this.target;
    // A second unbind fails fast here, since the views below would already be null and the
    // listener calls would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mBtnSubmit = null;
    target.mEtUserName = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    userNameTextWatcher = null;
    userNameView = null;
  }
}
