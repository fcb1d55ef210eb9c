/*
 * Assigns four views of a MyNoteActivity's layout to its fields through ButterKnife lookups, and
 * clears them again in unbind. No click handling is bound here; the activity sets its own
 * listeners after binding.
 */
package education.comzechengeducation.study.note;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class MyNoteActivity_ViewBinding implements Unbinder
{
    private MyNoteActivity target;
    
    @UiThread
    public MyNoteActivity_ViewBinding(MyNoteActivity target)
    {
        // Using the window's decor view as the root lets the lookups search the whole activity
        // window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public MyNoteActivity_ViewBinding(MyNoteActivity target, View source)
    {
        this.target = target;
        
        // A missing id or a view of another type throws, with the quoted field name in the
        // message.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mClTitleView = Utils.findRequiredViewAsType(source, R.id.cl_titleView, "field 'mClTitleView'", ConstraintLayout.class);
        target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind()
    {
        MyNoteActivity target = this.target;
        // A second unbind finds target already null and throws instead of succeeding quietly.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mIndicator = null;
        target.mViewPager = null;
        target.mClTitleView = null;
        target.mTvEdit = null;
    }
}
