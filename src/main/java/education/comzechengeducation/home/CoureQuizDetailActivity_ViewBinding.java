/*
 * Looks up every required view of CoureQuizDetailActivity in a root view and writes it into the
 * activity's matching field, throwing if an id is missing or has the wrong type. Five of the views
 * (the header layout, the asker's avatar and medal, and the adopted answerer's avatar and medal)
 * also get a debouncing click listener that calls the activity's onclick with the tapped view.
 * Those five views are held here as well, so unbind can detach their listeners after nulling every
 * field it set. Unbind may be called once per binding.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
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
import education.comzechengeducation.widget.MyNorNestedScrollView;
import education.comzechengeducation.widget.RoundImageView;

/**
 * Binds CoureQuizDetailActivity's fields from activity_coure_quiz_detail and sends the avatar,
 * medal and header clicks to onclick.
 */
public class CoureQuizDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it first to detect a repeat call.
     */
    private CoureQuizDetailActivity target;

    /**
     * One reference per clickable view, kept so unbind can clear each listener without going
     * through the activity's fields, which it nulls first.
     */
    private View mConstraintLayout2View;
    private View ivMedalIconView;
    private View ivUserProblemIconView;
    private View ivAdoptUserProblemIconView;
    private View ivAdoptMedalIconView;

    @UiThread
    public CoureQuizDetailActivity_ViewBinding(CoureQuizDetailActivity target) {
        // Searches the whole window, so the activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoureQuizDetailActivity_ViewBinding(final CoureQuizDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView splits one lookup into a search and a type check,
        // so the same view can be both stored and given a listener. A wrong type fails in
        // castView, with the field description in the error.
        view = Utils.findRequiredView(source, R.id.mConstraintLayout2, "field 'mConstraintLayout2' and method 'onclick'");
        target.mConstraintLayout2 = Utils.castView(view, R.id.mConstraintLayout2, "field 'mConstraintLayout2'", ConstraintLayout.class);
        mConstraintLayout2View = view;
        // Each tap goes through the debouncing listener, which skips taps that arrive too quickly
        // after the previous one. It then reaches onclick with the tapped view, so the activity
        // can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_medal_icon, "field 'mIvMedalIcon' and method 'onclick'");
        target.mIvMedalIcon = Utils.castView(view, R.id.iv_medal_icon, "field 'mIvMedalIcon'", ImageView.class);
        ivMedalIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
        // The avatar here is a RoundImageView; changing its type in the layout makes castView
        // throw when the activity binds.
        view = Utils.findRequiredView(source, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon' and method 'onclick'");
        target.mIvUserProblemIcon = Utils.castView(view, R.id.iv_user_problem_icon, "field 'mIvUserProblemIcon'", RoundImageView.class);
        ivUserProblemIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adopt_user_problem_icon, "field 'mIvAdoptUserProblemIcon' and method 'onclick'");
        target.mIvAdoptUserProblemIcon = Utils.castView(view, R.id.iv_adopt_user_problem_icon, "field 'mIvAdoptUserProblemIcon'", RoundImageView.class);
        ivAdoptUserProblemIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The adopted answerer's icon is bound as a plain field with no listener, unlike the
        // adopted avatar bound above, so taps on it do not reach onclick.
        target.mIvAdoptUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_adopt_user_icon, "field 'mIvAdoptUserIcon'", ImageView.class);
        target.mTvAdoptUserName = Utils.findRequiredViewAsType(source, R.id.tv_adopt_user_name, "field 'mTvAdoptUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_adopt_medal_icon, "field 'mIvAdoptMedalIcon' and method 'onclick'");
        target.mIvAdoptMedalIcon = Utils.castView(view, R.id.iv_adopt_medal_icon, "field 'mIvAdoptMedalIcon'", ImageView.class);
        ivAdoptMedalIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The remaining views are display-only: they are bound by type with no listener, so unbind
        // only has to null them.
        target.mTvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_not_answer, "field 'mTvNotAnswer'", TextView.class);
        target.mMyDownNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mMyDownNestedScrollView, "field 'mMyDownNestedScrollView'", MyNorNestedScrollView.class);
        target.mTvQuizTitle = Utils.findRequiredViewAsType(source, R.id.tv_quiz_title, "field 'mTvQuizTitle'", TextView.class);
        target.mTvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'mTvUserTime'", TextView.class);
        target.mTvQuizContent = Utils.findRequiredViewAsType(source, R.id.tv_quiz_content, "field 'mTvQuizContent'", TextView.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvAdoptContent = Utils.findRequiredViewAsType(source, R.id.tv_adopt_content, "field 'mTvAdoptContent'", TextView.class);
        target.mTvAdoptUserTime = Utils.findRequiredViewAsType(source, R.id.tv_adopt_user_time, "field 'mTvAdoptUserTime'", TextView.class);
        target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
        target.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout3, "field 'mLinearLayout3'", LinearLayout.class);
        target.mLinearLayout4 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout4, "field 'mLinearLayout4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoureQuizDetailActivity target = this.target;
        // The first unbind nulls this.target, so any later call throws here before touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, code in the activity that reads these fields sees null.
        target.mConstraintLayout2 = null;
        target.mIvMedalIcon = null;
        target.mTextView1 = null;
        target.mIvUserProblemIcon = null;
        target.mIvAdoptUserProblemIcon = null;
        target.mIvAdoptUserIcon = null;
        target.mTvAdoptUserName = null;
        target.mIvAdoptMedalIcon = null;
        target.mTvNotAnswer = null;
        target.mMyDownNestedScrollView = null;
        target.mTvQuizTitle = null;
        target.mTvUserTime = null;
        target.mTvQuizContent = null;
        target.mIvUserIcon = null;
        target.mTvUserName = null;
        target.mRecyclerView = null;
        target.mTvAdoptContent = null;
        target.mTvAdoptUserTime = null;
        target.mLinearLayout2 = null;
        target.mLinearLayout3 = null;
        target.mLinearLayout4 = null;

        // Each listener's anonymous class captured the activity as target. Setting the listener to
        // null releases that hold from the view, and the reference here is then dropped too.
        mConstraintLayout2View.setOnClickListener(null);
        mConstraintLayout2View = null;
        ivMedalIconView.setOnClickListener(null);
        ivMedalIconView = null;
        ivUserProblemIconView.setOnClickListener(null);
        ivUserProblemIconView = null;
        ivAdoptUserProblemIconView.setOnClickListener(null);
        ivAdoptUserProblemIconView = null;
        ivAdoptMedalIconView.setOnClickListener(null);
        ivAdoptMedalIconView = null;
    }
}
