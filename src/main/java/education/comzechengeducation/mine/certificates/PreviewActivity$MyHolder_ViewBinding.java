/*
 * ButterKnife binding for a color row's holder. It fills the holder's color swatch and label from
 * the row view. unbind nulls both fields and throws if it is called a second time.
 */
package education.comzechengeducation.mine.certificates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.cicle;

public class PreviewActivity$MyHolder_ViewBinding implements Unbinder {
  private PreviewActivity.MyHolder target;

  @UiThread
  public PreviewActivity$MyHolder_ViewBinding(PreviewActivity.MyHolder target, View source) {
    this.target = target;

    target.mIvColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'mIvColor'", cicle.class);
    target.mTvColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'mTvColorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvColor = null;
    target.mTvColorName = null;
  }
}
