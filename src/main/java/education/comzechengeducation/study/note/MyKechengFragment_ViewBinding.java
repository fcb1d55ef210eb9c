/*
 * Wires a MyKechengFragment to its layout with ButterKnife. The constructor finds eleven views
 * under the root and assigns them to the fragment's fields. It also attaches a debounced click
 * listener to tv_remove and tv_select_page_all, and each forwards the clicked view to the
 * fragment's onclick. Those two views are both fields and click targets, so each is found once,
 * cast for the field and also kept here. unbind reverses the constructor once: it nulls every
 * field it set, detaches both listeners, and throws if called again.
 */
package education.comzechengeducation.study.note;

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
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class MyKechengFragment_ViewBinding implements Unbinder
{
    /**
     * Null once unbind has run; unbind uses this to reject a second call.
     */
    private MyKechengFragment target;
    
    /**
     * Kept only so unbind can remove this view's listener; the fragment's own mTvRemove field is
     * nulled separately.
     */
    private View tvRemoveView;
    
    private View tvSelectPageAllView;
    
    @UiThread
    public MyKechengFragment_ViewBinding(MyKechengFragment target, View source)
    {
        this.target = target;
        
        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlRemove = Utils.findRequiredViewAsType(source, R.id.ll_remove, "field 'mLlRemove'", LinearLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // findRequiredView checks only that the view is present; castView then checks the TextView
        // type for the field, so one lookup serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'onclick'");
        target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
        tvRemoveView = view;
        // Captures the target parameter, so until unbind removes this listener the view keeps the
        // fragment reachable.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_page_all, "field 'mTvSelectPageAll' and method 'onclick'");
        target.mTvSelectPageAll = Utils.castView(view, R.id.tv_select_page_all, "field 'mTvSelectPageAll'", TextView.class);
        tvSelectPageAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onclick(p0);
            }
        });
        // These last three views are plain field bindings with no click handling.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        MyKechengFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        // Every field set in the constructor must also be nulled here, or the fragment would keep
        // a view of a layout it no longer shows.
        target.mTitleView = null;
        target.mRefreshLoadMoreLayout = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mLlRemove = null;
        target.mTvCount = null;
        target.mTvRemove = null;
        target.mTvSelectPageAll = null;
        target.mTvContent = null;
        target.mClNotContent = null;
        target.mLinearLayout = null;
        
        // Listeners are removed before the references are dropped, because after this point
        // nothing here can reach the views.
        tvRemoveView.setOnClickListener(null);
        tvRemoveView = null;
        tvSelectPageAllView.setOnClickListener(null);
        tvSelectPageAllView = null;
    }
}
