/*
 * Connects a ShaixuanMorePopupWindow to the views under a given root and routes their events into
 * it. The constructor looks up each id, assigns the popup's fields and adds a text watcher to each
 * money field. Those watchers forward onTextChanged to OnTextStartChanged and OnTextEndChanged. It
 * also sets click listeners on the toggle, reset and submit views that all call onclick. It keeps
 * its own references to those five views and two watchers, so unbind can detach exactly what it
 * added after nulling every popup field; a second unbind throws.
 */
package education.comzechengeducation.home.course;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;

public class ShaixuanMorePopupWindow_ViewBinding implements Unbinder {
  private ShaixuanMorePopupWindow mTarget;

  /**
   * Kept so unbind can remove this exact watcher instance from the view it was added to.
   */
  private View mStartMoneyView;

  private TextWatcher mStartMoneyWatcher;

  private View mEndMoneyView;

  private TextWatcher mEndMoneyWatcher;

  private View mBugView;

  private View mResetView;

  private View mSubmitView;

  @UiThread
  public ShaixuanMorePopupWindow_ViewBinding(final ShaixuanMorePopupWindow target, View source) {
    this.mTarget = target;

    target.autoFlowLayoutMoney = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_money, "field 'autoFlowLayoutMoney'", AutoFlowLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mBackgroundView = Utils.findRequiredView(source, R.id.background, "field 'mBackgroundView'");
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_start_money, "field 'mEtStartMoney' and method 'OnTextStartChanged'");
    target.mEtStartMoney = Utils.castView(view, R.id.et_start_money, "field 'mEtStartMoney'", EditText.class);
    mStartMoneyView = view;
    // Only onTextChanged forwards, passing the field's new full text; the other two callbacks do
    // nothing.
    mStartMoneyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextStartChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mStartMoneyWatcher);
    view = Utils.findRequiredView(source, R.id.et_end_money, "field 'mEtEndMoney' and method 'OnTextEndChanged'");
    target.mEtEndMoney = Utils.castView(view, R.id.et_end_money, "field 'mEtEndMoney'", EditText.class);
    mEndMoneyView = view;
    mEndMoneyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextEndChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mEndMoneyWatcher);
    target.mClKeyword = Utils.findRequiredViewAsType(source, R.id.cl_keyword, "field 'mClKeyword'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bug, "field 'mTvBug' and method 'onclick'");
    target.mTvBug = Utils.castView(view, R.id.tv_bug, "field 'mTvBug'", TextView.class);
    mBugView = view;
    // ButterKnife's debouncing listener turns a burst of taps within one frame into a single
    // onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mClBuy = Utils.findRequiredViewAsType(source, R.id.cl_buy, "field 'mClBuy'", ConstraintLayout.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mClMoney = Utils.findRequiredViewAsType(source, R.id.cl_money, "field 'mClMoney'", ConstraintLayout.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    // Reset and submit bind no popup field; only their listeners are attached, and the views are
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onclick'");
    mResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onclick'");
    mSubmitView = view;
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
    ShaixuanMorePopupWindow target = mTarget;
    // mTarget is cleared before any other work, so the null check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.autoFlowLayoutMoney = null;
    target.mLinearLayout = null;
    target.mView = null;
    target.mBackgroundView = null;
    target.mEtSearch = null;
    target.mEtStartMoney = null;
    target.mEtEndMoney = null;
    target.mClKeyword = null;
    target.mTvBug = null;
    target.mTextView1 = null;
    target.mClBuy = null;
    target.mTextView2 = null;
    target.mClMoney = null;
    target.mTextView3 = null;

    ((TextView) mStartMoneyView).removeTextChangedListener(mStartMoneyWatcher);
    mStartMoneyWatcher = null;
    mStartMoneyView = null;
    ((TextView) mEndMoneyView).removeTextChangedListener(mEndMoneyWatcher);
    mEndMoneyWatcher = null;
    mEndMoneyView = null;
    mBugView.setOnClickListener(null);
    mBugView = null;
    mResetView.setOnClickListener(null);
    mResetView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
