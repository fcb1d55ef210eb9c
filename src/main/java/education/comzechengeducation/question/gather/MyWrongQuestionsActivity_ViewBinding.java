/*
 * Connects a MyWrongQuestionsActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's matching field. The title-bar icons, the
 * today and total tabs, the remove switch and the Lottie view also get a debouncing click listener
 * that calls the activity's single onclick(View) method. The binding must be created after the
 * activity's content is set. unbind may run only once, and after it every bound field on the
 * activity is null.
 */
package education.comzechengeducation.question.gather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class MyWrongQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  private MyWrongQuestionsActivity target;

  /**
   * Each clickable view is kept here, besides in the activity's field, so unbind can still reach
   * it to clear its listener.
   */
  private View viewIvTitleLeft;

  private View viewIvTitleRight1;

  private View viewIvTitleRight2;

  private View viewTvTodayWrong;

  private View viewTvTotalWrong;

  private View viewIvSwitchRemove;

  private View viewAnimationRemove;

  @UiThread
  public MyWrongQuestionsActivity_ViewBinding(MyWrongQuestionsActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run,
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWrongQuestionsActivity_ViewBinding(final MyWrongQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is of another class, so a layout change that drops or retypes
    // one of these ids fails here at bind time.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are fetched untyped first, remembered for unbind, cast into the activity's
    // field, then given a listener; the quoted text names both the field and onclick so a missing
    // id reports both.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'mIvTitleLeft' and method 'onclick'");
    target.mIvTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled; every clickable view here calls the same onclick, which must tell them apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right1, "field 'mIvTitleRight1' and method 'onclick'");
    target.mIvTitleRight1 = Utils.castView(view, R.id.iv_title_right1, "field 'mIvTitleRight1'", ImageView.class);
    viewIvTitleRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right2, "field 'mIvTitleRight2' and method 'onclick'");
    target.mIvTitleRight2 = Utils.castView(view, R.id.iv_title_right2, "field 'mIvTitleRight2'", ImageView.class);
    viewIvTitleRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'mTvTodayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_wrong, "field 'mTvTodayWrong' and method 'onclick'");
    target.mTvTodayWrong = Utils.castView(view, R.id.tv_today_wrong, "field 'mTvTodayWrong'", TextView.class);
    viewTvTodayWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The id tv_total_wrong feeds the activity field named getmTvTotalWrong; renaming either side
    // means changing this lookup and the matching null in unbind.
    view = Utils.findRequiredView(source, R.id.tv_total_wrong, "field 'getmTvTotalWrong' and method 'onclick'");
    target.getmTvTotalWrong = Utils.castView(view, R.id.tv_total_wrong, "field 'getmTvTotalWrong'", TextView.class);
    viewTvTotalWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_remove, "field 'mIvSwitchRemove' and method 'onclick'");
    target.mIvSwitchRemove = Utils.castView(view, R.id.iv_switch_remove, "field 'mIvSwitchRemove'", ImageView.class);
    viewIvSwitchRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_remove, "field 'mAnimationRemove' and method 'onclick'");
    // The Lottie animation view takes clicks like a button and is routed to the same onclick as
    // the others.
    target.mAnimationRemove = Utils.castView(view, R.id.animation_remove, "field 'mAnimationRemove'", LottieAnimationView.class);
    viewAnimationRemove = view;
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
    MyWrongQuestionsActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running the
    // nulling steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any activity code that reads these fields after unbind gets null, so it must not run past
    // that point.
    target.mRelativeLayout = null;
    target.mRelativeLayout1 = null;
    target.mConstraintLayout = null;
    target.mConstraintLayout1 = null;
    target.mLinearLayout1 = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mIvTitleLeft = null;
    target.mTvTitle = null;
    target.mIvTitleRight1 = null;
    target.mIvTitleRight2 = null;
    target.mTvTotalCount = null;
    target.mTvTodayCount = null;
    target.mTvTodayWrong = null;
    target.getmTvTotalWrong = null;
    target.mIvSwitchRemove = null;
    target.mAnimationRemove = null;

    // Each anonymous listener holds the activity, so listeners are removed before the references
    // are dropped; otherwise a view that outlives the binding would keep the activity reachable.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewIvTitleRight1.setOnClickListener(null);
    viewIvTitleRight1 = null;
    viewIvTitleRight2.setOnClickListener(null);
    viewIvTitleRight2 = null;
    viewTvTodayWrong.setOnClickListener(null);
    viewTvTodayWrong = null;
    viewTvTotalWrong.setOnClickListener(null);
    viewTvTotalWrong = null;
    viewIvSwitchRemove.setOnClickListener(null);
    viewIvSwitchRemove = null;
    viewAnimationRemove.setOnClickListener(null);
    viewAnimationRemove = null;
  }
}
