/*
 * Wires PersonalHomepageActivity to its layout. The two-argument constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's onclick(View). unbind undoes this: it nulls every injected
 * field and removes the five listeners, so it must run at most once and only after construction.
 * The binding keeps its own references to the five clickable views because three of them are never
 * stored in the activity, and unbind needs all five to detach their listeners.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private PersonalHomepageActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can remove its listener later;
   * nothing else here reads them.
   */
  private View viewTitleFollow;

  private View viewFollow;

  private View viewReturn;

  private View viewLinearFans;

  private View viewLinearFollow;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's full view tree, which means setContentView has to run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails at bind time rather than later.
    target.mConstraintTitle = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'mConstraintTitle'", ConstraintLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.mCollapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'mCollapsing'", CollapsingToolbarLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitleUserName = Utils.findRequiredViewAsType(source, R.id.tv_title_user_name, "field 'mTvTitleUserName'", TextView.class);
    target.mLinearTab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'mLinearTab'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once without a type, kept for
    // the listener, and cast separately; the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title_follow, "field 'mTvTitleFollow' and method 'onclick'");
    target.mTvTitleFollow = Utils.castView(view, R.id.tv_title_follow, "field 'mTvTitleFollow'", TextView.class);
    viewTitleFollow = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
    // onclick only once; the final target parameter lets the anonymous class reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvLikesCount = Utils.findRequiredViewAsType(source, R.id.tv_likes_count, "field 'mTvLikesCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onclick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'mTvFollowCount'", TextView.class);
    target.mTvIpInfo = Utils.findRequiredViewAsType(source, R.id.tv_ip_info, "field 'mTvIpInfo'", TextView.class);
    target.mTvAllTrends = Utils.findRequiredViewAsType(source, R.id.tv_all_trends, "field 'mTvAllTrends'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvHeadStates = Utils.findRequiredViewAsType(source, R.id.iv_head_states, "field 'mIvHeadStates'", ImageView.class);
    target.mIvMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
    target.mClContentLoss = Utils.findRequiredViewAsType(source, R.id.cl_content_loss, "field 'mClContentLoss'", ConstraintLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.mImageView2, "field 'mImageView2'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // The return, fans and follow-list views are not stored in the activity; they only get
    // listeners, and onclick receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onclick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_fans, "method 'onclick'");
    viewLinearFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_follow, "method 'onclick'");
    viewLinearFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the check above fails on every later call, even if a step
    // below throws.
    this.target = null;

    target.mConstraintTitle = null;
    target.coordinator = null;
    target.mCollapsing = null;
    target.mLinearLayout = null;
    target.mTvTitleUserName = null;
    target.mLinearTab = null;
    target.mTvTitleFollow = null;
    target.mTvLikesCount = null;
    target.mTvFansCount = null;
    target.mTvFollow = null;
    target.mTvFollowCount = null;
    target.mTvIpInfo = null;
    target.mTvAllTrends = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mIvHeadStates = null;
    target.mIvMedalIcon = null;
    target.mClContentLoss = null;
    target.mConstraintLayout = null;
    target.mConstraintLayout1 = null;
    target.mImageView2 = null;
    target.mToolBar = null;
    target.mRelativeLayout = null;
    target.appBarLayout = null;

    // Removing the listeners drops their hold on the activity, so views that outlive it no longer
    // reach it through these anonymous classes.
    viewTitleFollow.setOnClickListener(null);
    viewTitleFollow = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewLinearFans.setOnClickListener(null);
    viewLinearFans = null;
    viewLinearFollow.setOnClickListener(null);
    viewLinearFollow = null;
  }
}
