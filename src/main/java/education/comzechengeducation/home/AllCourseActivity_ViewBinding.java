/*
 * Connects an AllCourseActivity to its layout. The constructor finds nine views by id and stores
 * each in one of the activity's fields. It also puts a click handler on one layout view that
 * passes clicks to the activity's onclick method. unbind undoes this by clearing the fields and
 * removing the handler, and it works only once per binding, because a second call throws.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class AllCourseActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a repeated unbind is detected.
   */
  private AllCourseActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View linearLayoutView;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerSubject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'mRecyclerSubject'", RecyclerView.class);
    target.mRecyclerScreen = Utils.findRequiredViewAsType(source, R.id.recycler_screen, "field 'mRecyclerScreen'", RecyclerView.class);
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerItemSubject = Utils.findRequiredViewAsType(source, R.id.recycler_item_subject, "field 'mRecyclerItemSubject'", RecyclerView.class);
    target.mLinearNotContent = Utils.findRequiredViewAsType(source, R.id.linear_not_content, "field 'mLinearNotContent'", LinearLayout.class);
    target.mTextSubjectContent = Utils.findRequiredViewAsType(source, R.id.text_subject_content, "field 'mTextSubjectContent'", TextView.class);
    target.mTextCondition = Utils.findRequiredViewAsType(source, R.id.text_condition, "field 'mTextCondition'", TextView.class);
    target.mImageCondition = Utils.findRequiredViewAsType(source, R.id.image_condition, "field 'mImageCondition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mLinearLayout, "method 'onclick'");
    linearLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a burst of quick taps runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseActivity target = this.target;
    // Reading and nulling target before clearing the fields makes a second unbind throw at once
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerSubject = null;
    target.mRecyclerScreen = null;
    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerItemSubject = null;
    target.mLinearNotContent = null;
    target.mTextSubjectContent = null;
    target.mTextCondition = null;
    target.mImageCondition = null;

    // Removing the listener drops the anonymous class, which captured the activity, so the view no
    // longer references it.
    linearLayoutView.setOnClickListener(null);
    linearLayoutView = null;
  }
}
