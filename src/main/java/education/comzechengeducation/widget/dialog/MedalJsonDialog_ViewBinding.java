/*
 * Connects a MedalJsonDialog to its layout. It stores the animation, title and task views in the
 * dialog's fields. It attaches listeners to the animation, close and detail views, and all three
 * forward to the dialog's onClickListener. unbind clears the fields and detaches the three
 * listeners, and it throws if run twice.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class MedalJsonDialog_ViewBinding implements Unbinder {
  private MedalJsonDialog target;

  /**
   * All three clickable views are kept so that unbind can detach their listeners after the
   * dialog's fields are nulled.
   */
  private View viewAnimationView;

  private View viewIvClose;

  private View viewBtnDetail;

  @UiThread
  public MedalJsonDialog_ViewBinding(MedalJsonDialog target) {
    // With no root given, the lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalJsonDialog_ViewBinding(final MedalJsonDialog target, View source) {
    this.target = target;

    View view;
    // The animation view is both a field and a click target, so it is found untyped and then cast
    // to LottieAnimationView.
    view = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView' and method 'onClickListener'");
    target.mAnimationView = Utils.castView(view, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    viewAnimationView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap notifies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
    // Close and detail are click targets only, with no matching fields on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickListener'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onClickListener'");
    viewBtnDetail = view;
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
    MedalJsonDialog target = this.target;
    // A repeated unbind throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimationView = null;
    target.mTvTitle = null;
    target.mTvTask = null;

    // Each listener is detached before its reference is dropped, so later taps do nothing.
    viewAnimationView.setOnClickListener(null);
    viewAnimationView = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnDetail.setOnClickListener(null);
    viewBtnDetail = null;
  }
}
