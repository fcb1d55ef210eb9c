/*
 * Fills a ShaixuanPopupWindow.MyHolder's title text and flow layout from the row view passed to
 * ButterKnife.bind in the holder's constructor; unbind nulls both fields and throws if called
 * again.
 */
package education.comzechengeducation.question.gather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.AutoFlowLayout;

public class ShaixuanPopupWindow$MyHolder_ViewBinding implements Unbinder {
  private ShaixuanPopupWindow.MyHolder target;

  @UiThread
  public ShaixuanPopupWindow$MyHolder_ViewBinding(ShaixuanPopupWindow.MyHolder target,
      View source) {
    this.target = target;

    // Both ids are looked up in the holder's row view, and if either is missing or of another
    // class the lookup throws.
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.auto_flow_layout_shouke, "field 'autoFlowLayout'", AutoFlowLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaixuanPopupWindow.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoFlowLayout = null;
    target.mTvTitle = null;
  }
}
