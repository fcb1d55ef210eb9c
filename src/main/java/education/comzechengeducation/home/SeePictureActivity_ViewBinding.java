/*
 * Binds SeePictureActivity's views by id and routes clicks on the back arrow, the delete text and
 * the save view to its onclick method. The constructor fills the activity's fields and keeps
 * references to the three clickable views so that unbind can detach their listeners. unbind nulls
 * every bound field and may run only once. A missing view, or one of the wrong type, makes the
 * lookup throw.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeePictureActivity_ViewBinding implements Unbinder {
  private SeePictureActivity target;

  /**
   * Held only so that unbind can remove the click listeners set in the constructor.
   */
  private View titleLeftView;
  private View titleRightView;
  private View saveView;

  @UiThread
  public SeePictureActivity_ViewBinding(SeePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePictureActivity_ViewBinding(final SeePictureActivity target, View source) {
    this.target = target;

    View view;
    target.mConstraintTitleView = Utils.findRequiredViewAsType(source, R.id.constraint_titleView, "field 'mConstraintTitleView'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and castView checks the view's type
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'mIvTitleLeft' and method 'onclick'");
    target.mIvTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been let
    // through again, then forwards the click to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onclick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mConstraintBottom = Utils.findRequiredViewAsType(source, R.id.constraint_bottom, "field 'mConstraintBottom'", ConstraintLayout.class);
    // The save view has no field in the activity; it is looked up only so a click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onclick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintTitleView = null;
    target.mTvTitle = null;
    target.mIvTitleLeft = null;
    target.mTvTitleRight = null;
    target.mViewPager = null;
    target.mConstraintBottom = null;

    // The listeners are removed because the anonymous handlers hold the activity through target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
