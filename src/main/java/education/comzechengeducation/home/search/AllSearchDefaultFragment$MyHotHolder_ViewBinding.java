/*
 * Binds the rank badge, title and hot icon of a MyHotHolder from its row in the constructor, and
 * nulls all three in unbind, which may run only once per binding.
 */
package education.comzechengeducation.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class AllSearchDefaultFragment$MyHotHolder_ViewBinding implements Unbinder {
  private AllSearchDefaultFragment.MyHotHolder target;

  @UiThread
  public AllSearchDefaultFragment$MyHotHolder_ViewBinding(AllSearchDefaultFragment.MyHotHolder target,
      View source) {
    this.target = target;
    // The quoted text names the field in the error raised when tv_search_top is missing or is not
    // a TextView. text_title and iv_hot are checked the same way.
    target.mTvSearchTop = Utils.findRequiredViewAsType(source, R.id.tv_search_top, "field 'mTvSearchTop'", TextView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'mIvHot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchDefaultFragment.MyHotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchTop = null;
    target.mTextTitle = null;
    target.mIvHot = null;
  }
}
