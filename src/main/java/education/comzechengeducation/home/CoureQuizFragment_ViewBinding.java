/*
 * Connects CoureQuizFragment's fields to the views of its inflated layout, and routes taps on the
 * submit view to the fragment's onclick method. The constructor fills the fields and installs the
 * click listener. unbind() clears the fields, removes the listener and may run only once.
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

public class CoureQuizFragment_ViewBinding implements Unbinder {
  private CoureQuizFragment target;

  private View submitView;

  @UiThread
  public CoureQuizFragment_ViewBinding(final CoureQuizFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // tv_submit is looked up once as a plain View. The same instance is then cast into mTvSubmit,
    // kept in submitView and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onclick.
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
    CoureQuizFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mLinearLayout1 = null;
    target.mTvContent = null;
    target.mTvSubmit = null;

    // The listener refers to the fragment. Removing it and dropping submitView stops the view from
    // keeping the fragment reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
