/*
 * Binds VideoKechengFragment's three views from its layout and releases them on unbind. Each
 * lookup uses ButterKnife's required variant, which throws when the id is missing from the source
 * view or when the view has a different type. The error message names the field it was looking
 * for.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * Binds VideoKechengFragment's fields from fragment_video_kecheng.
 */
public class VideoKechengFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private VideoKechengFragment target;

    @UiThread
    public VideoKechengFragment_ViewBinding(final VideoKechengFragment target, View source) {
        this.target = target;

        // Combines lookup and type check; the quoted text is used only in the error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvKechengTitle = Utils.findRequiredViewAsType(source, R.id.tv_kecheng_title, "field 'mTvKechengTitle'", TextView.class);
        target.mTvAllSort = Utils.findRequiredViewAsType(source, R.id.tv_all_sort, "field 'mTvAllSort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoKechengFragment target = this.target;
        // unbind may run only once, because the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to views that belong to a destroyed
        // layout.
        target.mRecyclerView = null;
        target.mTvKechengTitle = null;
        target.mTvAllSort = null;
    }
}
