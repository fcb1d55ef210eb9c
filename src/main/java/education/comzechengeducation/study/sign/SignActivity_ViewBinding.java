/*
 * Binds the sign screen's views into SignActivity's fields and routes four clickable views (the
 * switch icon, the animation view, the question icon and the share submit button) to one
 * onclick(View) method, which receives the clicked view and must tell them apart itself. The views
 * carrying listeners are also kept in this binding so unbind() can detach them. The constructor
 * throws IllegalStateException if any required id is missing or has the wrong type, and unbind()
 * may run only once.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.dot.BezierIndicator;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;
    /**
     * These four fields hold only views that carry a click listener; the question icon and submit
     * button are not stored in the activity at all.
     */
    private View viewSignQuestion;
    private View viewSwitchSign;
    private View viewAnimation;
    private View viewSubmitShare;

    @UiThread
    public SignActivity_ViewBinding(SignActivity signActivity) {
        // Searches the window's decor view, so setContentView must already have run.
        this(signActivity, signActivity.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
        target.mLlDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'mLlDots'", LinearLayout.class);
        target.bezierIndicator = Utils.findRequiredViewAsType(source, R.id.bezierIndicator, "field 'bezierIndicator'", BezierIndicator.class);
        // Bound as a plain View, so no type check is made for it.
        target.mLayoutShareView = Utils.findRequiredView(source, R.id.layout_share_view, "field 'mLayoutShareView'");
        // The view is found once and then cast separately because it both fills a field and gets a
        // listener; the quoted text names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_switch_sign, "field 'mIvSwitchSign' and method 'onclick'");
        target.mIvSwitchSign = Utils.castView(view, R.id.iv_switch_sign, "field 'mIvSwitchSign'", ImageView.class);
        this.viewSwitchSign = view;
        // The debouncing listener passes the clicked view through, so onclick sees which of the
        // four views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                target.onclick(source2);
            }
        });
        // The animation view is clickable as well as displayed, and shares the same onclick
        // handler.
        View view2 = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView' and method 'onclick'");
        target.mAnimationView = Utils.castView(view2, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
        this.viewAnimation = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                target.onclick(source2);
            }
        });
        target.mTvContinuityCount = Utils.findRequiredViewAsType(source, R.id.tv_continuity_count, "field 'mTvContinuityCount'", TextView.class);
        target.mTvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'mTvTotalPoints'", TextView.class);
        target.mTvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'mTvSignDay'", TextView.class);
        target.mIvBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'mIvBackIcon'", ImageView.class);
        target.mIvSignTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_title_img, "field 'mIvSignTitleImg'", ImageView.class);
        // Field names and ids need not match; this field is filled from the iv_user_icon id.
        target.mIvUuserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUuserIcon'", ImageView.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        target.mTvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'mTvSignTitle'", TextView.class);
        target.mTvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'mTvSignContent'", TextView.class);
        // Looked up only for its listener; the activity gets no field for it.
        View view3 = Utils.findRequiredView(source, R.id.iv_sign_question, "method 'onclick'");
        this.viewSignQuestion = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                target.onclick(source2);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_submit_share, "method 'onclick'");
        this.viewSubmitShare = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source2) {
                target.onclick(source2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind() call fails at the guard above.
        this.target = null;
        target.mTitleView = null;
        target.mViewPager = null;
        target.mRecyclerView = null;
        target.mRecyclerView1 = null;
        target.mRecyclerView2 = null;
        target.mLlDots = null;
        target.bezierIndicator = null;
        target.mLayoutShareView = null;
        target.mIvSwitchSign = null;
        target.mAnimationView = null;
        target.mTvContinuityCount = null;
        target.mTvTotalPoints = null;
        target.mTvSignDay = null;
        target.mIvBackIcon = null;
        target.mIvSignTitleImg = null;
        target.mIvUuserIcon = null;
        target.mIvCode = null;
        target.mTvSignTitle = null;
        target.mTvSignContent = null;
        // Listeners are removed through the binding's own view references, which stay valid even
        // though the activity's fields are already null.
        this.viewSwitchSign.setOnClickListener(null);
        this.viewSwitchSign = null;
        this.viewAnimation.setOnClickListener(null);
        this.viewAnimation = null;
        this.viewSignQuestion.setOnClickListener(null);
        this.viewSignQuestion = null;
        this.viewSubmitShare.setOnClickListener(null);
        this.viewSubmitShare = null;
    }
}
