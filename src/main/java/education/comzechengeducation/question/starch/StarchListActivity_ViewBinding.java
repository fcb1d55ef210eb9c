/*
 * Wires seven views of the StarchListActivity layout into the activity's fields by resource id and
 * nulls them all in unbind; no click handlers are set. The one-argument constructor uses the
 * window's decor view as the root, so the content view must be set first. Each lookup throws if
 * the id is missing or the view has another type, and a second unbind throws because the target is
 * already cleared.
 */
package education.comzechengeducation.question.starch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class StarchListActivity_ViewBinding implements Unbinder {
  private StarchListActivity target;

  @UiThread
  public StarchListActivity_ViewBinding(StarchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarchListActivity_ViewBinding(StarchListActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.mLinearTab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'mLinearTab'", LinearLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarchListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.mTitleView = null;
    target.coordinator = null;
    target.mLinearTab = null;
    target.mIndicator = null;
    target.mImageView = null;
    target.mViewPager = null;
    target.mToolBar = null;
  }
}
