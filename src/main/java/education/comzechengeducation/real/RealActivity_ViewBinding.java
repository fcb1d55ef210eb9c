/*
 * Connects RealActivity's annotated fields and handlers to the views of its layout: the
 * constructor looks up each view by id, stores it in the activity, and attaches text watchers and
 * a click listener that forward to the activity's methods. It keeps its own references to the
 * three edit texts, their watchers and the submit button so unbind can detach exactly those
 * listeners. Construction must come before any use of the activity's view fields, and unbind may
 * be called only once.
 */
package education.comzechengeducation.real;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class RealActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the already-unbound check.
   */
  private RealActivity target;

  /**
   * Kept so unbind can remove the very watcher instances added here, since
   * removeTextChangedListener needs the same object.
   */
  private View nameView;
  private TextWatcher nameWatcher;
  private View idView;
  private TextWatcher idWatcher;
  private View phoneView;
  private TextWatcher phoneWatcher;
  private View submitView;

  @UiThread
  public RealActivity_ViewBinding(RealActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealActivity_ViewBinding(final RealActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the layout lacks the id or
    // the view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserIdentification = Utils.findRequiredViewAsType(source, R.id.tv_user_identification, "field 'mTvUserIdentification'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvRealText = Utils.findRequiredViewAsType(source, R.id.tv_real_text, "field 'mTvRealText'", TextView.class);
    target.mTvRealText1 = Utils.findRequiredViewAsType(source, R.id.tv_real_text1, "field 'mTvRealText1'", TextView.class);
    View view;
    // Each edit text is looked up once and used both for the field and for its watcher, hence the
    // plain View lookup followed by castView.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'OnTextNameChanged'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    nameView = view;
    // Only onTextChanged is forwarded, so the handler sees the new text before afterTextChanged
    // runs.
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    view = Utils.findRequiredView(source, R.id.et_id, "field 'mEtId' and method 'OnTextIdChanged'");
    target.mEtId = Utils.castView(view, R.id.et_id, "field 'mEtId'", EditText.class);
    idView = view;
    idWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextIdChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(idWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'OnTextPhoneChanged'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    phoneView = view;
    phoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one is
    // handled, then passes the button to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealActivity target = this.target;
    // A second call throws instead of silently succeeding, because target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity no longer holds views; then each watcher added in the
    // constructor is removed from its stored view before that reference is dropped.
    target.mTitleView = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvUserIdentification = null;
    target.mLinearLayout = null;
    target.mConstraintLayout = null;
    target.mTvRealText = null;
    target.mTvRealText1 = null;
    target.mEtName = null;
    target.mEtId = null;
    target.mEtPhone = null;
    target.mBtnSubmit = null;

    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameView = null;
    ((TextView) idView).removeTextChangedListener(idWatcher);
    idWatcher = null;
    idView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;

    // Clearing the click listener releases the anonymous listener, which captures target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
