/*
 * Binds RealResultActivity to its layout. It stores the submit button, the icon, title and content
 * views and the back link in the activity. Clicks on the button and on the back link go to the
 * same oncloik handler, which tells them apart by view id. unbind nulls these fields, detaches
 * both click listeners and throws if it is called twice.
 */
package education.comzechengeducation.real;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class RealResultActivity_ViewBinding implements Unbinder {
  private RealResultActivity target;

  /**
   * Both clickable views are kept so unbind can clear their listeners.
   */
  private View viewSubmit;

  private View viewBack;

  @UiThread
  public RealResultActivity_ViewBinding(RealResultActivity target) {
    // Searches the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealResultActivity_ViewBinding(final RealResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'oncloik'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncloik(p0);
      }
    });
    // These three views only show text and images, so they are found by type and get no listener.
    target.mIvRealResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_real_result_icon, "field 'mIvRealResultIcon'", ImageView.class);
    target.mIvRealResultTitle = Utils.findRequiredViewAsType(source, R.id.iv_real_result_title, "field 'mIvRealResultTitle'", TextView.class);
    target.mIvRealResultContent = Utils.findRequiredViewAsType(source, R.id.iv_real_result_content, "field 'mIvRealResultContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'oncloik'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncloik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mIvRealResultIcon = null;
    target.mIvRealResultTitle = null;
    target.mIvRealResultContent = null;
    target.mTvBack = null;

    // Clearing the listeners removes the views' hold on the anonymous listeners, which reference
    // the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
