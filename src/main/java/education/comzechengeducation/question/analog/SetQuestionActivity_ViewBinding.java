/*
 * Connects SetQuestionActivity to its layout: each required view is looked up from the source
 * root, cast, and stored in the activity's field. The submit button gets a click listener that
 * calls onclick, and each of the four count fields gets a text watcher that calls its own handler.
 * The view and watcher references are kept so unbind can detach exactly what the constructor
 * attached. unbind clears the fields and listeners, and it may run only once.
 */
package education.comzechengeducation.question.analog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SetQuestionActivity_ViewBinding implements Unbinder {
  private SetQuestionActivity target;

  /**
   * The submit button is kept so unbind can remove its click listener.
   */
  private View view2131296477;

  /**
   * Each count field is kept with its watcher, because removing a watcher needs the same instance
   * that was added.
   */
  private View view2131296717;
  private TextWatcher view2131296717TextWatcher;

  private View view2131296721;
  private TextWatcher view2131296721TextWatcher;

  private View view2131296718;
  private TextWatcher view2131296718TextWatcher;

  private View view2131296719;
  private TextWatcher view2131296719TextWatcher;

  @UiThread
  public SetQuestionActivity_ViewBinding(SetQuestionActivity target) {
    // The window's decor view is the root from which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetQuestionActivity_ViewBinding(final SetQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or has another type, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131296477 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_a1, "field 'mEtA1' and method 'OnTextChangedA1'");
    target.mEtA1 = Utils.castView(view, R.id.et_a1, "field 'mEtA1'", EditText.class);
    view2131296717 = view;
    // Only onTextChanged forwards to the activity; the handler ignores the text it is given and
    // reads it again from the field.
    view2131296717TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChangedA1(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296717TextWatcher);
    // Same wiring as for A1; the B1, A2 and A3 fields follow, each calling its own handler.
    view = Utils.findRequiredView(source, R.id.et_b1, "field 'mEtB1' and method 'OnTextChangedB1'");
    target.mEtB1 = Utils.castView(view, R.id.et_b1, "field 'mEtB1'", EditText.class);
    view2131296721 = view;
    view2131296721TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChangedB1(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296721TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_a2, "field 'mEtA2' and method 'OnTextChangedA2'");
    target.mEtA2 = Utils.castView(view, R.id.et_a2, "field 'mEtA2'", EditText.class);
    view2131296718 = view;
    view2131296718TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChangedA2(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296718TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_a3, "field 'mEtA3' and method 'OnTextChangedA3'");
    target.mEtA3 = Utils.castView(view, R.id.et_a3, "field 'mEtA3'", EditText.class);
    view2131296719 = view;
    view2131296719TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChangedA3(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296719TextWatcher);
    // The four labels only need a lookup, since no listener is attached to them.
    target.mTvA1 = Utils.findRequiredViewAsType(source, R.id.tv_a1, "field 'mTvA1'", TextView.class);
    target.mTvB1 = Utils.findRequiredViewAsType(source, R.id.tv_b1, "field 'mTvB1'", TextView.class);
    target.mTvA2 = Utils.findRequiredViewAsType(source, R.id.tv_a2, "field 'mTvA2'", TextView.class);
    target.mTvA3 = Utils.findRequiredViewAsType(source, R.id.tv_a3, "field 'mTvA3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQuestionActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnSubmit = null;
    target.mEtA1 = null;
    target.mEtB1 = null;
    target.mEtA2 = null;
    target.mEtA3 = null;
    target.mTvA1 = null;
    target.mTvB1 = null;
    target.mTvA2 = null;
    target.mTvA3 = null;

    // Detaching the click listener and the four watchers keeps later taps or edits from calling
    // into the activity after unbind.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    ((TextView) view2131296717).removeTextChangedListener(view2131296717TextWatcher);
    view2131296717TextWatcher = null;
    view2131296717 = null;
    ((TextView) view2131296721).removeTextChangedListener(view2131296721TextWatcher);
    view2131296721TextWatcher = null;
    view2131296721 = null;
    ((TextView) view2131296718).removeTextChangedListener(view2131296718TextWatcher);
    view2131296718TextWatcher = null;
    view2131296718 = null;
    ((TextView) view2131296719).removeTextChangedListener(view2131296719TextWatcher);
    view2131296719TextWatcher = null;
    view2131296719 = null;
  }
}
