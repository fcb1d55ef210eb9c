/*
 * Binds HomeWorkDetailActivity's view fields from its layout and routes clicks on the submit view
 * to the activity's onclick method. The constructor looks up each required view by id under the
 * given root, which is the activity's decor view by default. unbind clears the same fields and
 * removes the click listener again.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;

public class HomeWorkDetailActivity_ViewBinding implements Unbinder {
    private HomeWorkDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewSubmit;

    @UiThread
    public HomeWorkDetailActivity_ViewBinding(HomeWorkDetailActivity target) {
        // Uses the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeWorkDetailActivity_ViewBinding(final HomeWorkDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field if the id is absent or the view has the
        // wrong type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mLlTopFun = Utils.findRequiredViewAsType(source, R.id.ll_top_fun, "field 'mLlTopFun'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mTvPresentMun = Utils.findRequiredViewAsType(source, R.id.tv_present_mun, "field 'mTvPresentMun'", TextView.class);
        target.mTvQuestionPro = Utils.findRequiredViewAsType(source, R.id.tv_question_pro, "field 'mTvQuestionPro'", TextView.class);
        target.mTvAllMun = Utils.findRequiredViewAsType(source, R.id.tv_all_mun, "field 'mTvAllMun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onclick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
        // Clicks go through a debouncing listener, so a quick second tap does not call onclick
        // again at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWorkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mLlTopFun = null;
        target.mProgressBar = null;
        target.mViewPager = null;
        target.mTvPresentMun = null;
        target.mTvQuestionPro = null;
        target.mTvAllMun = null;
        target.mTvSubmit = null;
        target.mRelativeLayout1 = null;

        // Removes the submit listener so it no longer holds the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
