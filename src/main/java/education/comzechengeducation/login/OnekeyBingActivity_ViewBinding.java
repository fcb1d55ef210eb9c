/*
 * Connects OnekeyBingActivity's avatar and phone views to its fields and routes clicks on both
 * bind buttons to its onclick through debounced listeners. It keeps those two button views so that
 * unbind can detach their listeners and release the activity.
 */
package education.comzechengeducation.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class OnekeyBingActivity_ViewBinding implements Unbinder {
  private OnekeyBingActivity target;

  private View viewTvNativeBing;
  private View viewTvOtherBing;

  @UiThread
  public OnekeyBingActivity_ViewBinding(OnekeyBingActivity target) {
    // Uses the decor view as the root, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnekeyBingActivity_ViewBinding(final OnekeyBingActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The bind buttons have no activity fields, so these stored views are the only references
    // unbind can use to clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_native_bing, "method 'onclick'");
    viewTvNativeBing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_bing, "method 'onclick'");
    viewTvOtherBing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnekeyBingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvPhone = null;

    viewTvNativeBing.setOnClickListener(null);
    viewTvNativeBing = null;
    viewTvOtherBing.setOnClickListener(null);
    viewTvOtherBing = null;
  }
}
