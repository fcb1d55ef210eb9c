/*
 * Connects CoureNoteFragment's list, container, empty-state and text views to its fields, and
 * sends taps on the create button to onclick. The constructor finds each required view by id,
 * failing on one that is missing or of the wrong type, and keeps the button so unbind can remove
 * its click listener. unbind may run only once and sets every bound field to null.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CoureNoteFragment_ViewBinding implements Unbinder {
    private CoureNoteFragment target;

    /**
     * Kept only so that unbind can detach the click listener installed below.
     */
    private View submitView;

    @UiThread
    public CoureNoteFragment_ViewBinding(final CoureNoteFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // Taps pass through a debouncing listener, so a rapid double tap does not call onclick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureNoteFragment target = this.target;
        // A second unbind finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.mLinearLayout1 = null;
        target.mTvContent = null;
        target.mTvSubmit = null;

        // Detaching the listener drops the button's reference to the fragment, which the listener
        // holds through target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
