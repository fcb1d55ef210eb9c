/*
 * Binds NoTitleCentreJsonDialog's animation view and its square content view, and routes clicks on
 * the content view and the close button to the dialog's onClickListener. The content view is
 * stored in the dialog's mView field and also kept here as contentViewRef, so unbind can detach
 * its listener. unbind clears every reference and throws if it is called again.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class NoTitleCentreJsonDialog_ViewBinding implements Unbinder {
    private NoTitleCentreJsonDialog target;

    private View contentViewRef;
    private View ivCloseView;

    @UiThread
    public NoTitleCentreJsonDialog_ViewBinding(NoTitleCentreJsonDialog target) {
        // Searches from the window's decor view, which only works once the dialog's layout is set
        // as window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoTitleCentreJsonDialog_ViewBinding(final NoTitleCentreJsonDialog target, View source) {
        this.target = target;

        target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
        View view;
        // One lookup serves both the mView field and the click handler, so the description names
        // both for the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.mView, "field 'mView' and method 'onClickListener'");
        target.mView = view;
        contentViewRef = view;
        // Debounced, so a quick second tap on the content area does not dismiss the dialog and
        // fire onJsonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickListener'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoTitleCentreJsonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so the check above catches a repeated call.
        this.target = null;

        target.mAnimationView = null;
        target.mView = null;

        contentViewRef.setOnClickListener(null);
        contentViewRef = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
