/*
 * Looks up the medal detail screen's views and stores them into the activity's fields, then gives
 * the share button a debounced click listener that calls the activity's onclick(). The constructor
 * must run after the activity's layout is set, because each required lookup throws
 * IllegalStateException when an id is missing or the view has the wrong type. The binding keeps
 * the activity and the listener view until unbind(), which clears both and may run only once.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class MedalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity so unbind() can null its fields; a null value here marks the
     * binding as already cleared.
     */
    private MedalDetailActivity target;
    /**
     * Kept only in the binding, not in the activity, so that unbind() can detach the listener from
     * the same button it was set on.
     */
    private View viewBtnShart;

    @UiThread
    public MedalDetailActivity_ViewBinding(MedalDetailActivity medalDetailActivity) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window content set by setContentView.
        this(medalDetailActivity, medalDetailActivity.getWindow().getDecorView());
    }

    @UiThread
    public MedalDetailActivity_ViewBinding(final MedalDetailActivity target, View source) {
        this.target = target;
        // The quoted text is used only in the exception message when the id is missing or the view
        // cannot be cast to the given class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Bound as a plain View, so no type check is made for this one.
        target.mLayoutShareView = Utils.findRequiredView(source, R.id.layout_share_view, "field 'mLayoutShareView'");
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mBtnShareContent = Utils.findRequiredViewAsType(source, R.id.btn_share_content, "field 'mBtnShareContent'", Button.class);
        target.mTvShareTask = Utils.findRequiredViewAsType(source, R.id.tv_shaer_task, "field 'mTvShareTask'", TextView.class);
        target.mIvShaerMedalIcon = Utils.findRequiredViewAsType(source, R.id.iv_shaer_medal_icon, "field 'mIvShaerMedalIcon'", ImageView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mIvShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'mIvShareCode'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvGetMedalTime = Utils.findRequiredViewAsType(source, R.id.tv_get_medal_time, "field 'mTvGetMedalTime'", TextView.class);
        // The button is looked up for its listener only; no activity field receives it.
        this.viewBtnShart = Utils.findRequiredView(source, R.id.btn_shart, "method 'onclick'");
        View viewRequiredView = this.viewBtnShart;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the next main-thread post, so a quick double tap calls onclick() once.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onclick();
            }
        };
        viewRequiredView.setOnClickListener(clickListener);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalDetailActivity target = this.target;
        // A second unbind() call fails here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above catches any later call, even if a step
        // below throws.
        this.target = null;
        // After this, any activity code that reads these fields gets null, so it must not run past
        // unbind().
        target.mViewPager = null;
        target.mRecyclerView = null;
        target.mLayoutShareView = null;
        target.mTvName = null;
        target.mTvTask = null;
        target.mTvLimit = null;
        target.mRelativeLayout = null;
        target.mConstraintLayout = null;
        target.mBtnShareContent = null;
        target.mTvShareTask = null;
        target.mIvShaerMedalIcon = null;
        target.mIvUserIcon = null;
        target.mIvShareCode = null;
        target.mTvUserName = null;
        target.mTvGetMedalTime = null;
        // Removing the listener drops the anonymous listener's reference to the activity held by
        // the button.
        this.viewBtnShart.setOnClickListener(null);
        this.viewBtnShart = null;
    }
}
