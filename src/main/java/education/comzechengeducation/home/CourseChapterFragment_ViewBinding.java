/*
 * Looks up the fragment's nested scroll view and recycler view in the inflated layout and stores
 * them on the fragment's fields, then clears those fields again in unbind. The constructor runs
 * once after inflation, and unbind may run only once.
 */
package education.comzechengeducation.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Binds CourseChapterFragment's scroll view and chapter list from fragment_course_chapter.
 */
public class CourseChapterFragment_ViewBinding implements Unbinder {
    private CourseChapterFragment target;

    @UiThread
    public CourseChapterFragment_ViewBinding(final CourseChapterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, so a layout change surfaces here at bind time.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseChapterFragment target = this.target;
        // Nulling target before the fields makes unbind one-shot: a second call finds null here
        // and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.mRecyclerView = null;
    }
}
