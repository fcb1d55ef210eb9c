/*
 * Binds the fragment's WebView field by id and clears it on unbind. A second unbind throws because
 * the target is already null.
 */
package education.comzechengeducation.question.starch;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StarchDetailFragment_ViewBinding implements Unbinder {
  private StarchDetailFragment target;

  @UiThread
  public StarchDetailFragment_ViewBinding(StarchDetailFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a WebView.
    target.mWebHtml = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarchDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebHtml = null;
  }
}
