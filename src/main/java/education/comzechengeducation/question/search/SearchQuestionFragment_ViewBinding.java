/*
 * Connects SearchQuestionFragment to its layout. It finds the list, the refresh layout, the
 * empty-state view and the four filter tabs in the given root view, stores them in the fragment's
 * fields, and routes each tab's clicks to the fragment's onclick. The four tab views are also kept
 * here so unbind can detach their listeners. unbind then nulls every field it set and throws if it
 * is called a second time.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

public class SearchQuestionFragment_ViewBinding implements Unbinder {
  private SearchQuestionFragment target;

  /**
   * Kept only so unbind can remove the click listener from this tab.
   */
  private View viewSearchAll;

  private View viewSearchChapter;

  private View viewSearchAnalog;

  private View viewSearchOver;

  @UiThread
  public SearchQuestionFragment_ViewBinding(final SearchQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlSearchNot = Utils.findRequiredViewAsType(source, R.id.rl_searcg_not, "field 'mRlSearchNot'", RelativeLayout.class);
    // The tab is first found as a plain View so that the same reference can take a click listener
    // and be stored. castView then checks that it is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'mTvSearchAll' and method 'onclick'");
    target.mTvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'mTvSearchAll'", TextView.class);
    viewSearchAll = view;
    // DebouncingOnClickListener drops a click that comes right after another and passes the rest
    // to doClick. doClick forwards the clicked view so that onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_chapter, "field 'mTvSearchChapter' and method 'onclick'");
    target.mTvSearchChapter = Utils.castView(view, R.id.tv_search_chapter, "field 'mTvSearchChapter'", TextView.class);
    viewSearchChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_analog, "field 'mTvSearchAnalog' and method 'onclick'");
    target.mTvSearchAnalog = Utils.castView(view, R.id.tv_search_analog, "field 'mTvSearchAnalog'", TextView.class);
    viewSearchAnalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_over, "field 'mTvSearchOver' and method 'onclick'");
    target.mTvSearchOver = Utils.castView(view, R.id.tv_search_over, "field 'mTvSearchOver'", TextView.class);
    viewSearchOver = view;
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
    SearchQuestionFragment target = this.target;
    // Guards against a second unbind. The target reference is cleared before the fields, so the
    // check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadMoreLayout = null;
    target.mRecyclerView = null;
    target.mRlSearchNot = null;
    target.mTvSearchAll = null;
    target.mTvSearchChapter = null;
    target.mTvSearchAnalog = null;
    target.mTvSearchOver = null;

    // Removing the listeners drops the views' references to these anonymous listeners, which hold
    // the fragment as target.
    viewSearchAll.setOnClickListener(null);
    viewSearchAll = null;
    viewSearchChapter.setOnClickListener(null);
    viewSearchChapter = null;
    viewSearchAnalog.setOnClickListener(null);
    viewSearchAnalog = null;
    viewSearchOver.setOnClickListener(null);
    viewSearchOver = null;
  }
}
