/*
 * Binds the views of a QuestionHistoryFragment's layout into the fragment's fields with
 * ButterKnife, and sends clicks on tv_all and tv_delect to the fragment's onclick. The constructor
 * looks up each view under the given root and writes it into the target. It also keeps the two
 * clickable views so that unbind can detach their listeners. unbind may run only once: it nulls
 * the fragment's view fields, removes both listeners, and throws if called again.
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

public class QuestionHistoryFragment_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
     * repeat call.
     */
    private QuestionHistoryFragment target;
    
    private View tvAllView;
    
    private View tvDelectView;
    
    @UiThread
    public QuestionHistoryFragment_ViewBinding(QuestionHistoryFragment target, View source)
    {
        this.target = target;
        
        View view;
        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and puts the quoted description in the message. A layout change therefore fails
        // here rather than as a null later on.
        target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onclick'");
        tvAllView = view;
        // The anonymous listener captures the constructor's target parameter, not this field, so
        // it keeps calling the fragment until unbind removes it. The debouncing listener
        // suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delect, "method 'onclick'");
        tvDelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onclick(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        QuestionHistoryFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mRefreshLoadMoreLayout = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.mClNotContent = null;
        target.mTvCount = null;
        
        // Removing the listeners cuts the link from the views back to the fragment; the view
        // references are dropped afterwards so this binding holds no views either.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvDelectView.setOnClickListener(null);
        tvDelectView = null;
    }
}
