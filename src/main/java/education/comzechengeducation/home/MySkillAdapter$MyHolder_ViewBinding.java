/*
 * Connects the views of one skill-list row to the holder's fields and later clears them. The
 * constructor looks up ten views by id in the row and casts each to its field's type through
 * Utils.findRequiredViewAsType. That call throws if an id is absent or the view has another class.
 * unbind nulls the same ten fields, and it may succeed only once per binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CountDownView;

public class MySkillAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    private MySkillAdapter.MyHolder target;

    @UiThread
    public MySkillAdapter$MyHolder_ViewBinding(MySkillAdapter.MyHolder target, View source) {
        this.target = target;

        // The quoted field description appears in the exception message when this id is not found
        // in source or the view is not of the requested class.
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mTvOriginalPrice'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.mCountDownView, "field 'mCountDownView'", CountDownView.class);
        target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySkillAdapter.MyHolder target = this.target;
        // Reading into a local and then clearing the field makes unbind one-shot: a repeat call
        // throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the holder from keeping the row's views reachable
        // after unbinding.
        target.mConstraintLayout = null;
        target.mRecyclerView = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvClassify = null;
        target.mTvMoney = null;
        target.mTvOriginalPrice = null;
        target.mTvNumber = null;
        target.mCountDownView = null;
        target.mLinearLayout1 = null;
    }
}
