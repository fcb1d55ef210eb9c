/*
 * Connects MainActivity's fields and click handlers to the views of its layout: the constructor
 * looks up each id under a root view, stores the views in the activity's fields and attaches
 * debouncing listeners that forward to target.onClick for the six tab views and to target.onClick1
 * for the remove and complete buttons. unbind reverses this by clearing the fields and listeners,
 * and it may run only once per binding. The private view fields exist so that unbind can detach
 * the listeners.
 */
package education.comzechengeducation.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.LottieTabView;

/**
 * Binds MainActivity's tabs and bottom bars from activity_main. Tab clicks go to onClick, the
 * manage bar's complete/remove to onClick1.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private MainActivity target;

    /**
     * Each of these keeps a view that received a listener, so unbind can still remove the listener
     * after the activity's fields are nulled.
     */
    private View ltHomeView;
    private View ltQuestionView;
    private View ltStudyCircleView;
    private View ltStudyView;
    private View ltShoppingView;
    private View ltMineView;
    private View textRemoveView;
    private View textCompleteView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity has
        // set its content view or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description given here when the id is missing from the
        // layout, and castView then checks that the view is a LottieTabView.
        view = Utils.findRequiredView(source, R.id.ltHome, "field 'ltHome' and method 'onClick'");
        target.ltHome = Utils.castView(view, R.id.ltHome, "field 'ltHome'", LottieTabView.class);
        ltHomeView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ltQuestion, "field 'ltQuestion' and method 'onClick'");
        target.ltQuestion = Utils.castView(view, R.id.ltQuestion, "field 'ltQuestion'", LottieTabView.class);
        ltQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ltStudyCircle, "field 'ltStudyCircle' and method 'onClick'");
        target.ltStudyCircle = Utils.castView(view, R.id.ltStudyCircle, "field 'ltStudyCircle'", LottieTabView.class);
        ltStudyCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ltStudy, "field 'ltStudy' and method 'onClick'");
        target.ltStudy = Utils.castView(view, R.id.ltStudy, "field 'ltStudy'", LottieTabView.class);
        ltStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ltShopping, "field 'ltShopping' and method 'onClick'");
        target.ltShopping = Utils.castView(view, R.id.ltShopping, "field 'ltShopping'", LottieTabView.class);
        ltShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ltMine, "field 'ltMine' and method 'onClick'");
        target.ltMine = Utils.castView(view, R.id.ltMine, "field 'ltMine'", LottieTabView.class);
        ltMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are fetched and cast in one call and need no field in this
        // class.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
        target.mLinearStudyManage = Utils.findRequiredViewAsType(source, R.id.linear_study_manage, "field 'mLinearStudyManage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_remove, "field 'mTextRemove' and method 'onClick1'");
        target.mTextRemove = Utils.castView(view, R.id.text_remove, "field 'mTextRemove'", TextView.class);
        textRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Remove and complete both go to onClick1, which can tell them apart by the id of
                // the view passed in.
                target.onClick1(p0);
            }
        });
        target.mLinearBottomFun = Utils.findRequiredViewAsType(source, R.id.linear_bottom_fun, "field 'mLinearBottomFun'", LinearLayout.class);
        // text_complete has no activity field; only its listener is set, so this class keeps the
        // view in textCompleteView alone.
        view = Utils.findRequiredView(source, R.id.text_complete, "method 'onClick1'");
        textCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick1(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Because target is nulled before the fields are cleared, a repeated unbind throws instead
        // of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
        target.ltHome = null;
        target.ltQuestion = null;
        target.ltStudyCircle = null;
        target.ltStudy = null;
        target.ltShopping = null;
        target.ltMine = null;
        target.mContent = null;
        target.mLinearStudyManage = null;
        target.mTextRemove = null;
        target.mLinearBottomFun = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        ltHomeView.setOnClickListener(null);
        ltHomeView = null;
        ltQuestionView.setOnClickListener(null);
        ltQuestionView = null;
        ltStudyCircleView.setOnClickListener(null);
        ltStudyCircleView = null;
        ltStudyView.setOnClickListener(null);
        ltStudyView = null;
        ltShoppingView.setOnClickListener(null);
        ltShoppingView = null;
        ltMineView.setOnClickListener(null);
        ltMineView = null;
        textRemoveView.setOnClickListener(null);
        textRemoveView = null;
        textCompleteView.setOnClickListener(null);
        textCompleteView = null;
    }
}
