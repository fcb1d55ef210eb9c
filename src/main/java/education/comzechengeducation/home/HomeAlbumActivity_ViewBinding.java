/*
 * Fills the activity's indicator and pager fields by looking up their ids in a source view. The
 * one-argument constructor uses the window's decor view as that source. unbind sets both fields
 * back to null.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class HomeAlbumActivity_ViewBinding implements Unbinder {
  private HomeAlbumActivity target;

  @UiThread
  public HomeAlbumActivity_ViewBinding(HomeAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAlbumActivity_ViewBinding(HomeAlbumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAlbumActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
