/*
 * Connects a KechengPinglunDialog to its layout. It stores the rating bar, grade text and content
 * field in the dialog, and sends taps on cancel and confirm to the dialog's onclick. unbind nulls
 * the three fields and detaches both listeners, and only one unbind call is allowed.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;

import education.comzechengeducation.R;

public class KechengPinglunDialog_ViewBinding implements Unbinder {
  private KechengPinglunDialog target;

  /**
   * Cancel and confirm have no fields on the dialog, so these references are the only way unbind
   * can reach them.
   */
  private View viewTvCancel;

  private View viewTvOk;

  @UiThread
  public KechengPinglunDialog_ViewBinding(KechengPinglunDialog target) {
    // The decor view of the dialog's window serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KechengPinglunDialog_ViewBinding(final KechengPinglunDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested type.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'ratingBar'", ScaleRatingBar.class);
    target.mTvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_grade, "field 'mTvPinglun'", TextView.class);
    target.mTvPinglunContent = Utils.findRequiredViewAsType(source, R.id.et_pinglun_content, "field 'mTvPinglunContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    viewTvCancel = view;
    // Debouncing drops rapid repeat taps, so a double tap on confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    viewTvOk = view;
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
    KechengPinglunDialog target = this.target;
    // This rejects a second unbind on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.mTvPinglun = null;
    target.mTvPinglunContent = null;

    // The listeners are removed after the target is nulled, so no tap can reach the cleared
    // dialog.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
