/*
 * Finds the question-entry screen's views by id under a root view, stores them in the activity's
 * fields, and wires the two text fields and two icons to the activity's handlers. The constructor
 * does all lookup and listener setup in one pass. unbind must follow at most once; it nulls the
 * activity's fields and detaches every listener the constructor added. The watchers and clickable
 * views are also kept in this object's own fields, so unbind can still reach them after the
 * activity's fields are cleared.
 */
package education.comzechengeducation.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

public class KechengQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private KechengQuestionActivity target;

  /**
   * Each text field is stored with its watcher so unbind can remove the exact watcher instance
   * that was added.
   */
  private View etQuestionTitleView;
  private TextWatcher titleTextWatcher;
  private View etQuestionContentView;
  private TextWatcher contentTextWatcher;
  /**
   * These click-only views have no activity field, so these references are the only handle unbind
   * has for clearing their listeners.
   */
  private View pickKeyboardView;
  private View addPicturesView;

  @UiThread
  public KechengQuestionActivity_ViewBinding(KechengQuestionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KechengQuestionActivity_ViewBinding(final KechengQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mLiLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLiLayout'", LinearLayout.class);
    // findRequiredView throws when the id is absent; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.et_question_title, "field 'mEtQuestionTitle' and method 'OnTitleTextChanged'");
    target.mEtQuestionTitle = Utils.castView(view, R.id.et_question_title, "field 'mEtQuestionTitle'", EditText.class);
    etQuestionTitleView = view;
    // Only onTextChanged forwards, passing the current text to the activity on every edit; the
    // other two callbacks do nothing.
    titleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTitleTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.et_question_content, "field 'mEtQuestionContent' and method 'OnContentTextChanged'");
    target.mEtQuestionContent = Utils.castView(view, R.id.et_question_content, "field 'mEtQuestionContent'", EditText.class);
    etQuestionContentView = view;
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnContentTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.mIvQuestionIcon = Utils.findRequiredViewAsType(source, R.id.iv_question_icon, "field 'mIvQuestionIcon'", ImageView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // Both icons are bound to the same onclick method, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_pick_up_the_soft_keyboard, "method 'onclick'");
    pickKeyboardView = view;
    // DebouncingOnClickListener drops a click that follows an earlier one too quickly, and calls
    // doClick only for clicks it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pictures, "method 'onclick'");
    addPicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KechengQuestionActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are detached; the detaching below uses only
    // this object's own references.
    target.mTitleView = null;
    target.mLiLayout = null;
    target.mEtQuestionTitle = null;
    target.mView = null;
    target.mEtQuestionContent = null;
    target.mIvQuestionIcon = null;
    target.mConstraintLayout = null;

    ((TextView) etQuestionTitleView).removeTextChangedListener(titleTextWatcher);
    titleTextWatcher = null;
    etQuestionTitleView = null;
    ((TextView) etQuestionContentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    etQuestionContentView = null;

    // Setting the listener to null releases the anonymous listener, which holds a reference to the
    // activity.
    pickKeyboardView.setOnClickListener(null);
    pickKeyboardView = null;
    addPicturesView.setOnClickListener(null);
    addPicturesView = null;
  }
}
