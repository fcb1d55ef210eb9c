/*
 * Wires IntegralMallDetailActivity's fields to views found under a root view. Each view is looked
 * up and cast to its field type. The three clickable views (address field, address block, submit
 * button) send their clicks to the activity's onclick, which switches on the view id. unbind
 * clears those fields and listeners and may run only once.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.FlyBanner;

public class IntegralMallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private IntegralMallDetailActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View viewEtAddress;

  private View viewConstraintLayout;

  private View viewBtnSubmit;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; the activity
   * binds right after setContentView.
   */
  @UiThread
  public IntegralMallDetailActivity_ViewBinding(IntegralMallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallDetailActivity_ViewBinding(final IntegralMallDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mEtAddress' and method 'onclick'");
    target.mEtAddress = Utils.castView(view, R.id.et_address, "field 'mEtAddress'", EditText.class);
    viewEtAddress = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // posting, so a double tap does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mFlyBanner = Utils.findRequiredViewAsType(source, R.id.mFlyBanner, "field 'mFlyBanner'", FlyBanner.class);
    target.mTvIntegralInsufficient = Utils.findRequiredViewAsType(source, R.id.tv_integral_insufficient, "field 'mTvIntegralInsufficient'", TextView.class);
    target.mTvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'mTvIntegralTitle'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mTvPayIntegral = Utils.findRequiredViewAsType(source, R.id.tv_pay_integral, "field 'mTvPayIntegral'", TextView.class);
    target.mTvServiceLife = Utils.findRequiredViewAsType(source, R.id.tv_service_life, "field 'mTvServiceLife'", TextView.class);
    target.mTvBalanceIntegral = Utils.findRequiredViewAsType(source, R.id.tv_balance_integral, "field 'mTvBalanceIntegral'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mConstraintLayout, "field 'mConstraintLayout' and method 'onclick'");
    target.mConstraintLayout = Utils.castView(view, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    viewConstraintLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onclick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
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
    IntegralMallDetailActivity target = this.target;
    // A second unbind fails here instead of nulling already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAddress = null;
    target.mWebHtml = null;
    target.mFlyBanner = null;
    target.mTvIntegralInsufficient = null;
    target.mTvIntegralTitle = null;
    target.mTvIntegral = null;
    target.mTvPayIntegral = null;
    target.mTvServiceLife = null;
    target.mTvBalanceIntegral = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mConstraintLayout = null;
    target.mBtnSubmit = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous click handlers.
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
    viewConstraintLayout.setOnClickListener(null);
    viewConstraintLayout = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
