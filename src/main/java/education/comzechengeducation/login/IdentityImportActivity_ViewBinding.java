/*
 * Binds the views of IdentityImportActivity and sends clicks from its two cards, the close icon
 * and the bottom button to its onClick. The constructor looks up each field by resource ID under
 * the given root view and throws an error naming the field if a required view is missing or has
 * another type. The four clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every bound field on the activity and may run only once.
 */
package education.comzechengeducation.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class IdentityImportActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private IdentityImportActivity target;

    /**
     * Views that were given click listeners, kept only so that unbind can remove those listeners.
     */
    private View zhishouView;
    private View jinengView;
    private View nextView;
    private View closeView;

    @UiThread
    public IdentityImportActivity_ViewBinding(IdentityImportActivity target) {
        // Uses the window's decor view as the root, so setContentView must run before this
        // constructor or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentityImportActivity_ViewBinding(final IdentityImportActivity target, View source) {
        this.target = target;

        target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
        target.mLinearCenter = Utils.findRequiredViewAsType(source, R.id.linear_center, "field 'mLinearCenter'", LinearLayout.class);
        // The description string appears in the error message if the ID is absent. castView then
        // checks the type, so the same View can be stored as a field and also given a listener.
        View zhishouSource = Utils.findRequiredView(source, R.id.constraint_zhishou, "field 'mConstraintZhishou' and method 'onClick'");
        target.mConstraintZhishou = Utils.castView(zhishouSource, R.id.constraint_zhishou, "field 'mConstraintZhishou'", ConstraintLayout.class);
        zhishouView = zhishouSource;
        // The debouncing listener ignores further clicks on debounced views until a re-enable
        // posted to the main thread runs, so a rapid double tap reaches onClick once.
        zhishouSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageIconZhishou = Utils.findRequiredViewAsType(source, R.id.image_icon_zhishou, "field 'mImageIconZhishou'", ImageView.class);
        target.mAnimationViewZhishou = Utils.findRequiredViewAsType(source, R.id.animation_view_zhishou, "field 'mAnimationViewZhishou'", LottieAnimationView.class);
        View jinengSource = Utils.findRequiredView(source, R.id.constraint_jineng, "field 'mConstraintJineng' and method 'onClick'");
        target.mConstraintJineng = Utils.castView(jinengSource, R.id.constraint_jineng, "field 'mConstraintJineng'", ConstraintLayout.class);
        jinengView = jinengSource;
        jinengSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImageIconJineng = Utils.findRequiredViewAsType(source, R.id.image_icon_jineng, "field 'mImageIconJineng'", ImageView.class);
        target.mAnimationViewJineng = Utils.findRequiredViewAsType(source, R.id.animation_view_jineng, "field 'mAnimationViewJineng'", LottieAnimationView.class);
        target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
        View nextSource = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        target.mTextNext = Utils.castView(nextSource, R.id.text_next, "field 'mTextNext'", TextView.class);
        nextView = nextSource;
        nextSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View closeSource = Utils.findRequiredView(source, R.id.image_close, "field 'mImageClose' and method 'onClick'");
        target.mImageClose = Utils.castView(closeSource, R.id.image_close, "field 'mImageClose'", ImageView.class);
        closeView = closeSource;
        closeSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityImportActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mLinearTop = null;
        target.mLinearCenter = null;
        target.mConstraintZhishou = null;
        target.mImageIconZhishou = null;
        target.mAnimationViewZhishou = null;
        target.mConstraintJineng = null;
        target.mImageIconJineng = null;
        target.mAnimationViewJineng = null;
        target.mLinearBottom = null;
        target.mTextNext = null;
        target.mImageClose = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        zhishouView.setOnClickListener(null);
        zhishouView = null;
        jinengView.setOnClickListener(null);
        jinengView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
