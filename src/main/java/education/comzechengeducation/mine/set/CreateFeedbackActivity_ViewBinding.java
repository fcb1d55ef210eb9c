/*
 * Wires a CreateFeedbackActivity's views to its fields and handlers, and later detaches them. The
 * constructor looks up each id in the source view and stores the typed reference in the activity.
 * It forwards text edits to OnTextTitleChanged and clicks to onclick with the clicked view. Each
 * view given a listener is also kept here, so unbind can remove exactly those listeners after
 * clearing the activity's fields.
 */
package education.comzechengeducation.mine.set;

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

public class CreateFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CreateFeedbackActivity target;

  private View viewIvFeedbackDelect;

  private View viewBtnSubmit;

  private View viewEtContent;

  private View viewIvPicture;

  private View viewRelativeLayout;

  private View viewTvKefu;

  /**
   * This exact watcher instance must be kept, because removeTextChangedListener in unbind only
   * removes the instance it is given.
   */
  private TextWatcher etContentTextWatcher;

  @UiThread
  public CreateFeedbackActivity_ViewBinding(CreateFeedbackActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFeedbackActivity_ViewBinding(final CreateFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string only appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextTitleChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    viewEtContent = view;
    // Only onTextChanged is forwarded; the other two callbacks are empty.
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.OnTextTitleChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onclick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    viewIvPicture = view;
    // All five click targets share onclick and pass the clicked view, so the activity must tell
    // them apart by view id. DebouncingOnClickListener drops clicks that follow each other too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback_delect, "field 'mIvFeedbackDelect' and method 'onclick'");
    target.mIvFeedbackDelect = Utils.castView(view, R.id.iv_feedback_delect, "field 'mIvFeedbackDelect'", ImageView.class);
    viewIvFeedbackDelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // mTextView gets no listener, so it is not tracked for unbind.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tv_kefu and mRelativeLayout have no activity field and are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onclick'");
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "method 'onclick'");
    viewRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; then each tracked view drops its listener so it no
    // longer calls into the released activity.
    target.mEtContent = null;
    target.mIvPicture = null;
    target.mIvFeedbackDelect = null;
    target.mTextView = null;
    target.mBtnSubmit = null;

    ((TextView) viewEtContent).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    viewEtContent = null;
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewIvFeedbackDelect.setOnClickListener(null);
    viewIvFeedbackDelect = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
  }
}
