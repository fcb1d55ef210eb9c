/*
 * Binds IntegralMallActivity's annotated view fields and click handler for ButterKnife.bind.
 * Construction looks up six views by id and assigns them to the activity's fields. It then
 * attaches debouncing click listeners to the detail and exchange-records views, and both listeners
 * call onclick. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package education.comzechengeducation.study.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class IntegralMallActivity_ViewBinding implements Unbinder {
    private IntegralMallActivity target;

    private View tvDetailView;
    private View btnExchangeRecordsView;

    @UiThread
    public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
        // With only the activity given, views are looked up under its window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
        target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // The two clickable views are also kept in fields so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onclick'");
        tvDetailView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exchange_records, "method 'onclick'");
        btnExchangeRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralMallActivity target = this.target;
        // A second call fails here because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mIvUserIcon = null;
        target.mTvIntegral = null;
        target.appBarLayout = null;

        // Removing the listeners drops their references to the activity.
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        btnExchangeRecordsView.setOnClickListener(null);
        btnExchangeRecordsView = null;
    }
}
