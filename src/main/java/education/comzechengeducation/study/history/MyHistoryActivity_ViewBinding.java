/*
 * Connects MyHistoryActivity's annotated fields to the views in its window and sends taps on the
 * back arrow to the activity's onclick. The tap goes through a debouncing listener, so rapid
 * repeat taps are dropped. Each lookup is required, so construction must happen after
 * setContentView, and unbind undoes every assignment it made.
 */
package education.comzechengeducation.study.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class MyHistoryActivity_ViewBinding implements Unbinder {
  private MyHistoryActivity target;

  private View titleLeftView;

  @UiThread
  public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryActivity_ViewBinding(final MyHistoryActivity target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvHistoryEdit = Utils.findRequiredViewAsType(source, R.id.tv_history_edit, "field 'mTvHistoryEdit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onclick'");
    // Kept so that unbind can remove the listener from this exact view.
    titleLeftView = view;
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
    MyHistoryActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mLinearLayout = null;
    target.mTvHistoryEdit = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
