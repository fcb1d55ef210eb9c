package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class LecturerFragment_ViewBinding implements Unbinder {
    private LecturerFragment target;

    /**
     * Each lookup throws IllegalStateException if the layout lacks the id or the view has another
     * type.
     */
    @UiThread
    public LecturerFragment_ViewBinding(LecturerFragment target, View source) {
        this.target = target;

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    /**
     * A second call throws; clearing the fields stops the fragment keeping its views after
     * unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        LecturerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
    }
}
