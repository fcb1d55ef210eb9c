/*
 * Wires the address list screen's views and its add-address button to an AddressListActivity
 * instance, and undoes that wiring in unbind. The one-argument constructor searches the activity's
 * decor view. The two-argument constructor does the lookups, each of which throws if the id is
 * missing or the view has another type. Clicks on the add button reach the activity's onclick
 * method through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 */
package education.comzechengeducation.mine.information;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyScrollView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View viewAddAddress;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onclick'");
    viewAddAddress = view;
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
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw above.
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.scrollView = null;
    target.mConstraintLayout = null;
    target.mRecyclerView = null;
    target.ivTitleLeft = null;
    target.mClNotContent = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
