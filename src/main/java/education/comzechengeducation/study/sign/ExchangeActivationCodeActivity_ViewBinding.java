/*
 * Connects the activation-code screen's views to fields of ExchangeActivationCodeActivity and
 * routes their events back to it. Each edit in the code field calls OnTextCodeChanged with the
 * current text. Taps on the close icon and on the submit button both go to the activity's onclick,
 * which receives the tapped view. The two-argument constructor looks views up under a given root,
 * while the one-argument form uses the activity's window decor view. The private fields keep the
 * views and watcher so that unbind can detach the same listeners it attached, and unbind may run
 * only once per binding.
 */
package education.comzechengeducation.study.sign;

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
import education.comzechengeducation.widget.TitleView;

public class ExchangeActivationCodeActivity_ViewBinding implements Unbinder {
  private ExchangeActivationCodeActivity activity;

  private View activationCodeView;

  /**
   * Kept so unbind can remove this exact watcher, since removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher codeWatcher;

  private View closeView;

  private View submitView;

  @UiThread
  public ExchangeActivationCodeActivity_ViewBinding(ExchangeActivationCodeActivity activity) {
    // Searching from the decor view means the activity's layout must already be set, or the
    // required lookups below find nothing.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivationCodeActivity_ViewBinding(final ExchangeActivationCodeActivity activity, View source) {
    this.activity = activity;

    activity.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    // The view is fetched once and then cast, because the same instance serves both as the field
    // and as the target for the text watcher.
    View view = Utils.findRequiredView(source, R.id.tv_activation_code, "field 'mTvActivationCode' and method 'OnTextCodeChanged'");
    activity.mTvActivationCode = Utils.castView(view, R.id.tv_activation_code, "field 'mTvActivationCode'", EditText.class);
    this.activationCodeView = view;
    this.codeWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        public void onTextChanged(CharSequence text, int start, int before, int count) {
          // Forwarded on every edit with the changed text, while the before and after callbacks
          // are left empty.
          activity.OnTextCodeChanged(text);
        }
        
        public void afterTextChanged(Editable editable) {}
      };
    ((TextView)view).addTextChangedListener(this.codeWatcher);
    view = Utils.findRequiredView(source, R.id.iv_code_close, "field 'mIvCodeClose' and method 'onclick'");
    activity.mIvCodeClose = Utils.castView(view, R.id.iv_code_close, "field 'mIvCodeClose'", ImageView.class);
    this.closeView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run onclick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clickedView) {
            activity.onclick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    activity.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View clickedView) {
            activity.onclick(clickedView);
          }
        });
    activity.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    ExchangeActivationCodeActivity exchangeActivationCodeActivity = this.activity;
    // A null activity means unbind already ran, so a second call reaches the exception instead of
    // cleaning up again.
    if (exchangeActivationCodeActivity != null) {
      this.activity = null;
      exchangeActivationCodeActivity.mTitleView = null;
      exchangeActivationCodeActivity.mTvActivationCode = null;
      exchangeActivationCodeActivity.mIvCodeClose = null;
      exchangeActivationCodeActivity.mBtnSubmit = null;
      exchangeActivationCodeActivity.mTvError = null;
      ((TextView)this.activationCodeView).removeTextChangedListener(this.codeWatcher);
      this.codeWatcher = null;
      this.activationCodeView = null;
      this.closeView.setOnClickListener(null);
      this.closeView = null;
      this.submitView.setOnClickListener(null);
      this.submitView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
