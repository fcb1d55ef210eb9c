/*
 * Binds ZhiShouFragment's list, container and more button from the inflated fragment view, and
 * routes taps on the more button to onclick, which lifts the two-row cap. unbind undoes both and
 * may run only once.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ZhiShouFragment_ViewBinding implements Unbinder {
  private ZhiShouFragment target;

  private View moreView;

  @UiThread
  public ZhiShouFragment_ViewBinding(ZhiShouFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A single lookup serves as both the field and the click target, so the cast below and the
    // listener act on the same view.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onclick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // The debouncing listener drops a second tap that arrives before the main thread's next pass,
    // so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvMore = null;
    target.mLinearLayout = null;

    // The listener holds the fragment directly, so it must be removed here; nulling target alone
    // would let taps still reach onclick.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
