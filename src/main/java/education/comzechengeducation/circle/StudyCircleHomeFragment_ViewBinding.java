/*
 * Connects StudyCircleHomeFragment's view fields and click handler to the views under a given
 * root, and disconnects them again. The constructor looks up each required view by id, writes it
 * into the matching fragment field, and registers a debounced listener on the channel button that
 * calls the fragment's onclick. unbind is meant to run once, after construction; it nulls the
 * fields and detaches the listener.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.NoScrollViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class StudyCircleHomeFragment_ViewBinding implements Unbinder {
    private StudyCircleHomeFragment target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View viewSelectStudyChannel;

    @UiThread
    public StudyCircleHomeFragment_ViewBinding(final StudyCircleHomeFragment target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type makes this lookup throw, with a message that
        // names the field.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager1, "field 'mViewPager'", NoScrollViewPager.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
        view = Utils.findRequiredView(source, R.id.iv_select_study_channel, "method 'onclick'");
        viewSelectStudyChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyCircleHomeFragment target = this.target;
        // A second call finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mRelativeLayout = null;
        target.mView = null;

        viewSelectStudyChannel.setOnClickListener(null);
        viewSelectStudyChannel = null;
    }
}
