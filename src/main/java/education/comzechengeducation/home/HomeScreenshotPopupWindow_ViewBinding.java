/*
 * Assigns the popup's views to its fields by resource ID and attaches a click listener on
 * mLinearLayout1 that calls Onclick. unbind clears the fields, removes that listener and drops the
 * stored view, and it throws on a second call because the target is already null.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeScreenshotPopupWindow_ViewBinding implements Unbinder {
  private HomeScreenshotPopupWindow target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View linearLayout1View;

  @UiThread
  public HomeScreenshotPopupWindow_ViewBinding(HomeScreenshotPopupWindow target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTtextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTtextTitle'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mImageScreenshot = Utils.findRequiredViewAsType(source, R.id.image_screenshot, "field 'mImageScreenshot'", ImageView.class);
    target.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
    linearLayout1View = Utils.findRequiredView(source, R.id.mLinearLayout1, "method 'Onclick'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap normally runs
    // Onclick, with its dismiss and preference write or request, only once.
    linearLayout1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreenshotPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTtextTitle = null;
    target.mView = null;
    target.mImageScreenshot = null;
    target.mView1 = null;

    // Removing the listener stops a tap after unbind from calling Onclick on a target whose view
    // fields are now null.
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
  }
}
