/*
 * Fills CentreRecordBreakingDialog's five view fields from a root view and routes taps on
 * tv_submit to its onClickListener. The submit view is not a field of the dialog, so it is held
 * here only so that unbind can remove its listener. unbind clears everything and may run only
 * once.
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
import education.comzechengeducation.widget.RoundImageView;

public class CentreRecordBreakingDialog_ViewBinding implements Unbinder {
  private CentreRecordBreakingDialog target;

  private View submitView;

  @UiThread
  public CentreRecordBreakingDialog_ViewBinding(CentreRecordBreakingDialog target) {
    // The one-argument form searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentreRecordBreakingDialog_ViewBinding(final CentreRecordBreakingDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not of the requested class.
    target.tvRecordBreakingResults = Utils.findRequiredViewAsType(source, R.id.tv_record_breaking_results, "field 'tvRecordBreakingResults'", TextView.class);
    target.tvRecordBreakingUnit = Utils.findRequiredViewAsType(source, R.id.tv_record_breaking_unit, "field 'tvRecordBreakingUnit'", TextView.class);
    target.tvRecordBreakingDetail = Utils.findRequiredViewAsType(source, R.id.tv_record_breaking_detail, "field 'tvRecordBreakingDetail'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", RoundImageView.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    // The view is fetched without a cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickListener'");
    submitView = view;
    // Debounced, so taps that arrive before the listener re-enables are dropped and dismiss runs
    // once.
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
    CentreRecordBreakingDialog target = this.target;
    // Fails on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordBreakingResults = null;
    target.tvRecordBreakingUnit = null;
    target.tvRecordBreakingDetail = null;
    target.mImageView = null;
    target.mAnimationView = null;

    // Detaching the click listener stops the button from reaching the dialog after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
