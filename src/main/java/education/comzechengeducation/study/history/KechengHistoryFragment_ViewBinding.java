/*
 * Connects the fragment's seven view fields to views in its layout by id and routes clicks on
 * tv_all and tv_delect to onclick. Each lookup fails the bind when an id is missing or names a
 * view of another type. unbind clears the fields and detaches both click listeners; calling it a
 * second time throws IllegalStateException.
 */
package education.comzechengeducation.study.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class KechengHistoryFragment_ViewBinding implements Unbinder {
    private KechengHistoryFragment target;

    /**
     * Kept so unbind can detach the listener later.
     */
    private View tvAllView;

    /**
     * tv_delect has no field on the fragment, so this is the only reference unbind can use to
     * detach its listener.
     */
    private View tvDeleteView;

    @UiThread
    public KechengHistoryFragment_ViewBinding(final KechengHistoryFragment target, View source) {
        this.target = target;

        target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the mTvAll field and the click target; the found view is then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onclick'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
        // onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delect, "method 'onclick'");
        tvDeleteView = view;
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
        KechengHistoryFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLoadMoreLayout = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.mTvAll = null;
        target.mTvCount = null;
        target.mClNotContent = null;

        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
