/*
 * Connects ErrorFeedbackActivity's fields and handlers to its layout. The constructor finds seven
 * views under the source view. Clicks on the submit button go to onclick, and every change in the
 * content box goes to OnTextTitleChanged. unbind clears the fields, detaches both listeners and
 * may be called only once.
 */
package education.comzechengeducation.question.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ErrorFeedbackActivity_ViewBinding implements Unbinder {
  private ErrorFeedbackActivity target;

  private View viewSubmit;

  private View viewContent;

  private TextWatcher viewContentTextWatcher;

  @UiThread
  public ErrorFeedbackActivity_ViewBinding(ErrorFeedbackActivity target) {
    // When only the activity is given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorFeedbackActivity_ViewBinding(final ErrorFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // The submit view is kept in viewSubmit so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'OnTextTitleChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    viewContent = view;
    // Only onTextChanged is forwarded, passing the box's new full text.
    viewContentTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewContentTextWatcher);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorFeedbackActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mScrollView = null;
    target.mLinearLayout = null;
    target.mBtnSubmit = null;
    target.mEtContent = null;
    target.mTextView1 = null;

    // The listeners are detached through the stored views, since the activity fields were nulled
    // above.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    ((TextView) viewContent).removeTextChangedListener(viewContentTextWatcher);
    viewContentTextWatcher = null;
    viewContent = null;
  }
}
