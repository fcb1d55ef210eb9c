/*
 * Connects a CourseNoteFragment to the views of its inflated layout and sends taps on five of them
 * to the fragment's onclick method. The constructor finds each view by id under the given root,
 * casts it and stores it in a fragment field. For the five tappable views it also keeps its own
 * reference and attaches a debounced listener. unbind reverses this once, nulling the fragment's
 * fields and then detaching the five listeners.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.view.SlideSwitch;

public class CourseNoteFragment_ViewBinding implements Unbinder {
  private CourseNoteFragment fragment;

  /**
   * Kept here because unbind nulls the fragment's mTvDefault before it detaches this view's
   * listener; the next four fields do the same for their views.
   */
  private View defaultSortView;

  private View newestSortView;

  private View createNoteView;

  private View myNoteView;

  private View openNoteView;

  /**
   * The source must be the fragment's inflated root; an id missing under it, or a view of the
   * wrong type, makes the Butter Knife lookup throw IllegalStateException naming the field, with
   * the fields before it already set.
   */
  @UiThread
  public CourseNoteFragment_ViewBinding(CourseNoteFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.mLlNotContent = Utils.findRequiredViewAsType(source, R.id.ll_not_content, "field 'mLlNotContent'", LinearLayout.class);
    fragment.mLlYesContent = Utils.findRequiredViewAsType(source, R.id.ll_yes_content, "field 'mLlYesContent'", LinearLayout.class);
    fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    fragment.mSlideSwitch = Utils.findRequiredViewAsType(source, R.id.mSlideSwitch, "field 'mSlideSwitch'", SlideSwitch.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mLlSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'mLlSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'mTvDefault' and method 'onclick'");
    fragment.mTvDefault = Utils.castView(view, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    defaultSortView = view;
    // The listener captures the constructor's fragment parameter, not the field, so it keeps
    // calling that fragment until unbind removes it; a click that arrives before the previous
    // click's re-enable has run on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five tappable views call this one handler, passing the tapped view as its argument.
        fragment.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'mTvNewest' and method 'onclick'");
    fragment.mTvNewest = Utils.castView(view, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    newestSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onclick(v);
      }
    });
    fragment.mTvNoteCount = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mTvNoteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_note, "field 'mTvCreateNote' and method 'onclick'");
    fragment.mTvCreateNote = Utils.castView(view, R.id.tv_create_note, "field 'mTvCreateNote'", TextView.class);
    createNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onclick(v);
      }
    });
    fragment.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_note, "field 'mTvMyNote' and method 'onclick'");
    fragment.mTvMyNote = Utils.castView(view, R.id.tv_my_note, "field 'mTvMyNote'", TextView.class);
    myNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_note, "field 'mTvOpenNote' and method 'onclick'");
    fragment.mTvOpenNote = Utils.castView(view, R.id.tv_open_note, "field 'mTvOpenNote'", TextView.class);
    openNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNoteFragment target = fragment;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Drops the fragment's references to its views, so any later use of these fields in the
    // fragment fails with a NullPointerException instead of reaching a layout that is no longer
    // bound.
    target.mLlNotContent = null;
    target.mLlYesContent = null;
    target.mScrollView = null;
    target.mSlideSwitch = null;
    target.mRecyclerView = null;
    target.mLlSort = null;
    target.mTvDefault = null;
    target.mTvNewest = null;
    target.mTvNoteCount = null;
    target.mTvCreateNote = null;
    target.mTvEndTime = null;
    target.mTvMyNote = null;
    target.mTvOpenNote = null;

    // Removing each listener drops its captured reference to the fragment, and the view itself is
    // then forgotten here too.
    defaultSortView.setOnClickListener(null);
    defaultSortView = null;
    newestSortView.setOnClickListener(null);
    newestSortView = null;
    createNoteView.setOnClickListener(null);
    createNoteView = null;
    myNoteView.setOnClickListener(null);
    myNoteView = null;
    openNoteView.setOnClickListener(null);
    openNoteView = null;
  }
}
