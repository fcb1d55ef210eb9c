/*
 * Connects BottomFeedbackReplyDialog's annotated fields and handlers to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id and casts it into the
 * dialog's field. It attaches a TextWatcher that forwards onTextChanged to OnTextTitleChanged,
 * plus click listeners that all forward to onClickListener. It keeps its own references to the
 * views and the watcher so unbind can detach exactly what it attached.
 */
package education.comzechengeducation.widget.dialog;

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

public class BottomFeedbackReplyDialog_ViewBinding implements Unbinder {
  private BottomFeedbackReplyDialog target;

  /**
   * Held only so unbind can detach the listeners; mRelativeLayout has no field in the dialog, so
   * relativeLayoutView is the only reference kept to it.
   */
  private View etContentView;
  private TextWatcher etContentTextWatcher;
  private View pictureView;
  private View feedbackDelectView;
  private View submitView;
  private View relativeLayoutView;

  @UiThread
  public BottomFeedbackReplyDialog_ViewBinding(BottomFeedbackReplyDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomFeedbackReplyDialog_ViewBinding(final BottomFeedbackReplyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type; the description string names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextTitleChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    etContentView = view;
    // Only onTextChanged forwards, passing the full current text; the other two callbacks do
    // nothing.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextTitleChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClickListener'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback_delect, "field 'mIvFeedbackDelect' and method 'onClickListener'");
    target.mIvFeedbackDelect = Utils.castView(view, R.id.iv_feedback_delect, "field 'mIvFeedbackDelect'", ImageView.class);
    feedbackDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClickListener'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "method 'onClickListener'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFeedbackReplyDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and detaching the listeners drops the references between the views and
    // the dialog. After this the dialog's handlers must not run, since the fields they use are
    // null.
    target.mEtContent = null;
    target.mIvPicture = null;
    target.mIvFeedbackDelect = null;
    target.mTextView = null;
    target.mBtnSubmit = null;

    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    feedbackDelectView.setOnClickListener(null);
    feedbackDelectView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
