/*
 * Binds SeeVideoPictureActivity's five view fields and routes clicks on the right title, the left
 * title icon and the save button to its onclick through debouncing listeners. The clicked views
 * are kept in fields so unbind() can remove their listeners as well as nulling the activity's
 * fields. unbind() may run only once.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class SeeVideoPictureActivity_ViewBinding implements Unbinder {
  private SeeVideoPictureActivity target;

  private View viewTitleRight;

  private View viewTitleLeft;

  private View viewSave;

  @UiThread
  public SeeVideoPictureActivity_ViewBinding(SeeVideoPictureActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeVideoPictureActivity_ViewBinding(final SeeVideoPictureActivity target, View source) {
    this.target = target;

    View view;
    target.mConstraintTitleView = Utils.findRequiredViewAsType(source, R.id.constraint_titleView, "field 'mConstraintTitleView'", ConstraintLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_title_right is both a field and a click target, so the view is fetched untyped first,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onclick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    viewTitleRight = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
    // posted by the first click, so a rapid double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mConstraintBottom = Utils.findRequiredViewAsType(source, R.id.constraint_bottom, "field 'mConstraintBottom'", ConstraintLayout.class);
    // iv_title_left and tv_save have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onclick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onclick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeVideoPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintTitleView = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mViewPager = null;
    target.mConstraintBottom = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
