/*
 * Binds the four annotated views of TuiJianFragment from the fragment's root view by resource id
 * and clears them again in unbind. findRequiredViewAsType throws when an id is absent or of
 * another type. unbind may run only once, as it nulls target first.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class TuiJianFragment_ViewBinding implements Unbinder {
    private TuiJianFragment target;

    @UiThread
    public TuiJianFragment_ViewBinding(TuiJianFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The field named mLinearLayout1 takes R.id.mLinearLayout here, a different id from the
        // one the item holder binds under the same field name.
        target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TuiJianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLlMore = null;
        target.mTvTitle = null;
        target.mLinearLayout1 = null;
    }
}
