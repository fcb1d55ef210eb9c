/*
 * Binds the six views of MyTestQuestionListActivity into its fields and clears them again on
 * unbind. The one-argument constructor searches from the activity's window decor view, and the
 * two-argument one searches under any given root. Each binding may be unbound once.
 */
package education.comzechengeducation.question.gather;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class MyTestQuestionListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which marks the binding as
     * cleared.
     */
    private MyTestQuestionListActivity target;

    @UiThread
    public MyTestQuestionListActivity_ViewBinding(MyTestQuestionListActivity target) {
        // Searching from the decor view means the activity's content layout must already be set,
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTestQuestionListActivity_ViewBinding(MyTestQuestionListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is not found under source or the view found is not
        // of the requested class; the quoted field name is only used in that error message.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mClTitleView = Utils.findRequiredViewAsType(source, R.id.cl_titleView, "field 'mClTitleView'", ConstraintLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mLinearLayoutWrong = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutWrong, "field 'mLinearLayoutWrong'", LinearLayout.class);
        target.mLinearLayoutHot = Utils.findRequiredViewAsType(source, R.id.mLinearLayoutHot, "field 'mLinearLayoutHot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTestQuestionListActivity target = this.target;
        // A second unbind throws rather than passing silently, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to these views once the layout
        // is no longer in use.
        target.mIndicator = null;
        target.mViewPager = null;
        target.mClTitleView = null;
        target.mRelativeLayout = null;
        target.mLinearLayoutWrong = null;
        target.mLinearLayoutHot = null;
    }
}
