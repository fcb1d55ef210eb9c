/*
 * Wires StudyFragment's views from its layout on construction and undoes the wiring in unbind.
 * Each of the 25 fields is found by id and type-checked. Thirteen views also get a debouncing
 * click listener that forwards to target.onclick. Those thirteen are kept in the ...View fields so
 * unbind can detach their listeners. Any missing id or mismatched type makes construction throw.
 */
package education.comzechengeducation.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

import education.comzechengeducation.R;
import education.comzechengeducation.caledar.calendar.Miui10Calendar;
import education.comzechengeducation.widget.loadrecyclerview.RefreshLoadMoreLayout;

/**
 * Binds StudyFragment's fields from fragment_study and sends the calendar, entry and manage clicks
 * to onclick.
 */
public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private StudyFragment target;

    /**
     * Views that carry a listener, kept only for unbind. Where a field also exists, it points to
     * the same view.
     */
    private View ivCalendarSwitchView;
    private View textNotStudyCourseView;
    private View textNotExpireCourseView;
    private View linearManageView;
    private View ivMonthLeftView;
    private View ivMonthRightView;
    private View ivCourseProblemView;
    private View llRecentLearningView;
    private View llQuestionAndAnswerView;
    private View llMyNoteView;
    private View llMyCollectView;
    private View llDownloadView;
    private View ivHomeCourseView;

    @UiThread
    public StudyFragment_ViewBinding(final StudyFragment target, View source) {
        // Must run on the main thread, as the annotation states. Every lookup below throws on the
        // first missing view, leaving the later fields unset.
        this.target = target;

        View view;
        // The message names both the field and the method, so an error for a missing id shows both
        // uses.
        view = Utils.findRequiredView(source, R.id.iv_calendar_switch, "field 'mIvCalendarSwitch' and method 'onclick'");
        // The type check is done separately from the lookup, because the plain View is still
        // needed to attach the listener.
        target.mIvCalendarSwitch = Utils.castView(view, R.id.iv_calendar_switch, "field 'mIvCalendarSwitch'", ImageView.class);
        ivCalendarSwitchView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread has
        // handled the previous one, and that lock is shared by all such listeners. Every click
        // lands in the single onclick, which must tell views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Views without click handling use the combined lookup-and-cast call.
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.mTvNoCourse = Utils.findRequiredViewAsType(source, R.id.tv_no_course, "field 'mTvNoCourse'", TextView.class);
        target.mTvYearAndMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_and_month, "field 'mTvYearAndMonth'", TextView.class);
        target.mChooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'mChooseDateView'", RelativeLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
        target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
        // Same field-plus-click pattern as the calendar switch. This view and the next one both
        // forward to onclick.
        view = Utils.findRequiredView(source, R.id.text_not_study_course, "field 'mTextNotStudyCourse' and method 'onclick'");
        target.mTextNotStudyCourse = Utils.castView(view, R.id.text_not_study_course, "field 'mTextNotStudyCourse'", TextView.class);
        textNotStudyCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_not_expire_course, "field 'mTextNotExpireCourse' and method 'onclick'");
        target.mTextNotExpireCourse = Utils.castView(view, R.id.text_not_expire_course, "field 'mTextNotExpireCourse'", TextView.class);
        textNotExpireCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Plain fields again, with no listener attached.
        target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
        target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
        // The manage entry is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.linear_manage, "field 'mLinearManage' and method 'onclick'");
        target.mLinearManage = Utils.castView(view, R.id.linear_manage, "field 'mLinearManage'", LinearLayout.class);
        linearManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout2, "field 'mLinearLayout2'", LinearLayout.class);
        target.mRefreshLoadMoreLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLoadMoreLayout, "field 'mRefreshLoadMoreLayout'", RefreshLoadMoreLayout.class);
        target.mLinearCalendarBar = Utils.findRequiredViewAsType(source, R.id.linear_calendar_bar, "field 'mLinearCalendarBar'", LinearLayout.class);
        target.mRelativeLoading = Utils.findRequiredViewAsType(source, R.id.relative_loading, "field 'mRelativeLoading'", RelativeLayout.class);
        target.mRelativePlanLoading = Utils.findRequiredViewAsType(source, R.id.relative_plan_loading, "field 'mRelativePlanLoading'", RelativeLayout.class);
        // The field name differs from the layout id "appbar"; only the id matters for the lookup.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // The views from here on are click-only. No field is set, so the fragment sees them only
        // as onclick's argument.
        view = Utils.findRequiredView(source, R.id.iv_month_left, "method 'onclick'");
        ivMonthLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The two month arrows are separate views with separate listeners, and onclick must
        // distinguish them by id.
        view = Utils.findRequiredView(source, R.id.iv_month_right, "method 'onclick'");
        ivMonthRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_course_problem, "method 'onclick'");
        ivCourseProblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Entry row, click-only like the rest.
        view = Utils.findRequiredView(source, R.id.ll_recent_learning, "method 'onclick'");
        llRecentLearningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_question_and_answer, "method 'onclick'");
        llQuestionAndAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_note, "method 'onclick'");
        llMyNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onclick'");
        llMyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download, "method 'onclick'");
        llDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The last click-only view; it too forwards to onclick.
        view = Utils.findRequiredView(source, R.id.iv_home_course, "method 'onclick'");
        ivHomeCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyFragment target = this.target;
        // A second unbind throws here, before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the views of the destroyed
        // layout.
        target.mIvCalendarSwitch = null;
        target.miui10Calendar = null;
        target.mTvNoCourse = null;
        target.mTvYearAndMonth = null;
        target.mChooseDateView = null;
        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mTextView = null;
        target.mClNotContent = null;
        target.mConstraintLayout = null;
        target.mRelativeLayout1 = null;
        target.mLinearLayout = null;
        target.mTextNotStudyCourse = null;
        target.mTextNotExpireCourse = null;
        target.mLinearLayout1 = null;
        target.mConstraintLayout1 = null;
        target.mLinearManage = null;
        target.mViewPager = null;
        target.magicIndicator = null;
        target.mLinearLayout2 = null;
        target.mRefreshLoadMoreLayout = null;
        target.mLinearCalendarBar = null;
        target.mRelativeLoading = null;
        target.mRelativePlanLoading = null;
        target.appBarLayout = null;

        // Each listener's inner class holds target, so it is removed before the kept view is
        // dropped. This stops the views from keeping the fragment reachable.
        ivCalendarSwitchView.setOnClickListener(null);
        ivCalendarSwitchView = null;
        textNotStudyCourseView.setOnClickListener(null);
        textNotStudyCourseView = null;
        textNotExpireCourseView.setOnClickListener(null);
        textNotExpireCourseView = null;
        linearManageView.setOnClickListener(null);
        linearManageView = null;
        ivMonthLeftView.setOnClickListener(null);
        ivMonthLeftView = null;
        ivMonthRightView.setOnClickListener(null);
        ivMonthRightView = null;
        ivCourseProblemView.setOnClickListener(null);
        ivCourseProblemView = null;
        llRecentLearningView.setOnClickListener(null);
        llRecentLearningView = null;
        llQuestionAndAnswerView.setOnClickListener(null);
        llQuestionAndAnswerView = null;
        llMyNoteView.setOnClickListener(null);
        llMyNoteView = null;
        llMyCollectView.setOnClickListener(null);
        llMyCollectView = null;
        llDownloadView.setOnClickListener(null);
        llDownloadView = null;
        ivHomeCourseView.setOnClickListener(null);
        ivHomeCourseView = null;
    }
}
