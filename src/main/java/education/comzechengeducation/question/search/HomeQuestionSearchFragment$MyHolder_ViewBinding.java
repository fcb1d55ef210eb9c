/*
 * Binds the two views of a search-mode tab holder from its item view into the holder's fields, and
 * clears them again in unbind.
 */
package education.comzechengeducation.question.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeQuestionSearchFragment$MyHolder_ViewBinding implements Unbinder {
    private HomeQuestionSearchFragment.MyHolder target;

    @UiThread
    public HomeQuestionSearchFragment$MyHolder_ViewBinding(HomeQuestionSearchFragment.MyHolder target,
                                                           View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view is not of the given
        // class, so a layout missing either view fails here at bind time.
        target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        HomeQuestionSearchFragment.MyHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSearchType = null;
        target.mLinearLayout = null;
    }
}
