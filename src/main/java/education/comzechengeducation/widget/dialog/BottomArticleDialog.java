/*
 * A bottom input dialog that passes typed text to a listener. On each text change,
 * OnTextContentChanged dims the submit label when only spaces and newlines remain and updates the
 * counter. A submit tap goes through only at full opacity and when the label is not already the
 * in-progress text; it then sets that text and hands the content to the listener. setData sets the
 * label and either a hint or prefilled text.
 */
package education.comzechengeducation.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.flyco.dialog.widget.base.BottomBaseDialog;

import education.comzechengeducation.R;
import education.comzechengeducation.util.KeyboardUtil;
import education.comzechengeducation.util.StringUtil;

public class BottomArticleDialog extends BottomBaseDialog<BottomArticleDialog> {

  public BottomArticleDialog(Context context) {
    super(context);
  }

  @BindView(R.id.et_content)
  EditText mEtContent;
  @BindView(R.id.tv_submit)
  TextView mTvSubmit;
  @BindView(R.id.tv_count)
  TextView mTvCount;

  @Override
  public View onCreateView() {
    View inflate = View.inflate(mContext, R.layout.dialog_bottom_article, null);
    getWindow().setDimAmount(0.8f);
    // Binding runs before requestFocus and the click setup below, since both use the bound fields.
    ButterKnife.bind(this,inflate);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    mInnerAnimDuration = 10;
    mEtContent.requestFocus();

    mTvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String text = mTvSubmit.getText().toString();
        // Alpha 1f is the enabled state set by OnTextContentChanged, and the label check blocks a
        // second send while one is pending. Nothing here restores the label, so further sends stay
        // blocked until it changes, for example through setData.
        if (!text.equals("发送中…") && mTvSubmit.getAlpha() == 1f) {
          if (listener != null) {
            // The label changes before the listener is called, so a tap arriving during the
            // callback already sees the in-progress text.
            mTvSubmit.setText("发送中…");
            listener.onArticleClick(mEtContent.getText().toString());
          }
        }
      }
    });
    return inflate;
  }

  @Override
  public void setUiBeforShow() {
    // Open the keyboard shortly after the dialog appears
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // The dialog's context must be an Activity, or this cast throws ClassCastException.
        KeyboardUtil.toggleKeyboard((Activity) mContext);
      }
    }, 70L);
  }

  private OnArticleClickListener listener;

  public interface OnArticleClickListener {
    void onArticleClick(String content);
  }

  public void setOnArticleClickListener(OnArticleClickListener listener) {
    this.listener = listener;
  }


  @OnTextChanged(value = R.id.et_content,
      callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void OnTextContentChanged(CharSequence s) {
    String content = mEtContent.getText().toString();
    // Example: input of two spaces and a newline strips to an empty string, so submit dims to 0.4
    // even though s.length() is 3.
    content = content.replace(" ", "");
    content = content.replace("\n", "");
    if (s.length() == 0 || StringUtil.isNullOrEmpty(content)) {
      mTvSubmit.setAlpha(0.4f);
    } else {
      mTvSubmit.setAlpha(1f);
    }
    // The counter uses the raw length, spaces and newlines included, so "a b" shows 3/300.
    mTvCount.setText(s.length() + "/300");
  }


  public void setData(String text1, String hint) {
    mTvSubmit.setText(text1);
    // A hint containing the checked marker, or equal to the checked placeholder, becomes the grey
    // hint. Any other string goes in as editable text, which also fires OnTextContentChanged.
    if (hint.contains("回复：") || hint.equals("我来说几句...")) {
      mEtContent.setHint(hint);
    } else {
      mEtContent.setText(hint);
    }
  }


  @Override
  public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
    super.setOnDismissListener(listener);
    // The keyboard is hidden when a listener is registered, not when the dialog later closes. The
    // cast again needs an Activity context.
    KeyboardUtil.hideKeyboardIfShown((Activity) mContext);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }
}
