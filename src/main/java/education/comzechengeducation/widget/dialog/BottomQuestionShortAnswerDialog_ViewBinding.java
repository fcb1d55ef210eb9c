/*
 * Connects the dialog to its views: it finds five views, copies them into the dialog's fields and
 * routes events to the dialog's methods. Text changes on the input go to OnTextContentChanged.
 * Taps on save, cancel and select-picture all go to onclick, which tells them apart by view id.
 * Every view that has a listener is kept in a field, so unbind can detach its listener after
 * clearing the dialog's fields.
 */
package education.comzechengeducation.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomQuestionShortAnswerDialog_ViewBinding implements Unbinder {
  private BottomQuestionShortAnswerDialog target;

  private View editContentView;
  private TextWatcher editContentTextWatcher;
  private View tvSaveView;
  private View tvCancelView;
  private View ivSelectPictureView;

  @UiThread
  public BottomQuestionShortAnswerDialog_ViewBinding(BottomQuestionShortAnswerDialog target) {
    // Uses the window's decor view as the root to search, so these views must already be in the
    // dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomQuestionShortAnswerDialog_ViewBinding(final BottomQuestionShortAnswerDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'mEditContent' and method 'OnTextContentChanged'");
    target.mEditContent = Utils.castView(view, R.id.edit_content, "field 'mEditContent'", EditText.class);
    editContentView = view;
    editContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards to the dialog; the other two callbacks do nothing.
        target.OnTextContentChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editContentTextWatcher);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onclick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post has run, so a fast
    // double tap on save reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mRecyclerSelectPicturn = Utils.findRequiredViewAsType(source, R.id.recycler_select_picturn, "field 'mRecyclerSelectPicturn'", RecyclerView.class);
    // Cancel and select-picture have no field in the dialog; their views are kept only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_picture, "method 'onclick'");
    ivSelectPictureView = view;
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
    BottomQuestionShortAnswerDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditContent = null;
    target.mLinearLayout = null;
    target.mTvCount = null;
    target.mTvSave = null;
    target.mRecyclerSelectPicturn = null;

    ((TextView) editContentView).removeTextChangedListener(editContentTextWatcher);
    editContentTextWatcher = null;
    editContentView = null;
    // Clearing the click listeners stops later taps from reaching a dialog whose fields are now
    // null.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivSelectPictureView.setOnClickListener(null);
    ivSelectPictureView = null;
  }
}
