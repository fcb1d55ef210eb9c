/*
 * Looks up FeedbackCommonProblemActivity's name text, WebView and overlay layout and stores them
 * in its fields, then forwards taps on btn_kefu to onclick. unbind clears the three fields and
 * removes that click listener, throwing IllegalStateException if called a second time.
 */
package education.comzechengeducation.mine.set;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class FeedbackCommonProblemActivity_ViewBinding implements Unbinder {
  private FeedbackCommonProblemActivity target;

  private View viewBtnKefu;

  @UiThread
  public FeedbackCommonProblemActivity_ViewBinding(FeedbackCommonProblemActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackCommonProblemActivity_ViewBinding(final FeedbackCommonProblemActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    // btn_kefu has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onclick'");
    viewBtnKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackCommonProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvName = null;
    target.mWebHtml = null;
    target.mConstraintLayout = null;

    viewBtnKefu.setOnClickListener(null);
    viewBtnKefu = null;
  }
}
