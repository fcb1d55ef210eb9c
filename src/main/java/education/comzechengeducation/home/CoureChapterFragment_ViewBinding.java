/*
 * Finds the chapter fragment's RecyclerView and LinearLayout in the given root view and stores
 * them in its fields, and unbind clears those fields again.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

/**
 * 绑定 view 对象
 */

public class CoureChapterFragment_ViewBinding implements Unbinder {
    private CoureChapterFragment target;

    @UiThread
    public CoureChapterFragment_ViewBinding(CoureChapterFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the root view or the view has a different
        // type, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureChapterFragment target = this.target;
        // The first unbind nulls target, so calling it a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLinearLayout = null;
    }
}
