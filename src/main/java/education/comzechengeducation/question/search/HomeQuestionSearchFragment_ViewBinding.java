/*
 * Binds the fragment's RecyclerView from its root view by id. On unbind it clears that field; a
 * second unbind throws because target is already null.
 */
package education.comzechengeducation.question.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeQuestionSearchFragment_ViewBinding implements Unbinder {
    private HomeQuestionSearchFragment target;

    @UiThread
    public HomeQuestionSearchFragment_ViewBinding(HomeQuestionSearchFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks mRecyclerView or that view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeQuestionSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
