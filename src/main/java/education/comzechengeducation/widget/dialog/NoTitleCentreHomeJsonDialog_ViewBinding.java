/*
 * Binds NoTitleCentreHomeJsonDialog's animation and cover views into its fields, and forwards
 * clicks on the close button and the content container to its onClickListener. The two clickable
 * views are kept only so unbind can remove their listeners. unbind also nulls the dialog's view
 * fields and refuses a second call.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class NoTitleCentreHomeJsonDialog_ViewBinding implements Unbinder {
    private NoTitleCentreHomeJsonDialog target;

    private View ivCloseView;
    private View relativeLayoutView;

    @UiThread
    public NoTitleCentreHomeJsonDialog_ViewBinding(NoTitleCentreHomeJsonDialog target) {
        // The decor view is the search root here, so the dialog's layout must already be set on
        // its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoTitleCentreHomeJsonDialog_ViewBinding(final NoTitleCentreHomeJsonDialog target, View source) {
        this.target = target;

        // A type-checked lookup throws on a missing id or a view that is not a
        // LottieAnimationView, rather than leaving the field null.
        target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
        target.mImageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'mImageCover'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickListener'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRelativeLayout, "method 'onClickListener'");
        relativeLayoutView = view;
        // Both click targets share one handler, which tells them apart by id. The debouncing
        // wrapper drops clicks until the main thread re-enables it after the previous one.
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
        NoTitleCentreHomeJsonDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so a repeated unbind fails at the check rather than calling
        // methods on null references.
        this.target = null;

        target.mAnimationView = null;
        target.mImageCover = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        relativeLayoutView.setOnClickListener(null);
        relativeLayoutView = null;
    }
}
