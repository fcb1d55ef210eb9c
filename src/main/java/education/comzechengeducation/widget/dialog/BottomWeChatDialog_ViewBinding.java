/*
 * Binds the WeChat sheet's status text and sends clicks on the bind row and the close icon to the
 * dialog's onClickListener. unbind clears the field and both listeners and may run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomWeChatDialog_ViewBinding implements Unbinder {
  private BottomWeChatDialog target;

  private View constraintWechatView;
  private View ivCloseView;

  @UiThread
  public BottomWeChatDialog_ViewBinding(BottomWeChatDialog target) {
    // Searches the dialog window's decor view; the dialog's own bind call passes its inflated
    // layout to the other constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomWeChatDialog_ViewBinding(final BottomWeChatDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks the id or the view is not a TextView.
    target.mTvBingStates = Utils.findRequiredViewAsType(source, R.id.tv_bing_states, "field 'mTvBingStates'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_wechat, "method 'onClickListener'");
    constraintWechatView = view;
    // Debounced, so a quick double tap on the row does not send two auth requests or open two
    // confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickListener'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomWeChatDialog target = this.target;
    // Guards against a second call; target is cleared first so that later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBingStates = null;

    constraintWechatView.setOnClickListener(null);
    constraintWechatView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
