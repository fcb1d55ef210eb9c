/*
 * Connects NoTitleAboutUsDialog to its layout. It looks up the views by id, stores them in the
 * dialog's fields, and attaches listeners that forward clicks and long clicks to the dialog's
 * handlers. Each view with a listener is also kept here, so unbind can detach that listener and
 * drop the reference. After unbind the dialog's view fields are null, and a second unbind throws.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class NoTitleAboutUsDialog_ViewBinding implements Unbinder {
    private NoTitleAboutUsDialog target;

    private View ivSharePicView;
    private View tvCopyView;
    private View ivCloseView;
    private View textSubmitView;

    @UiThread
    public NoTitleAboutUsDialog_ViewBinding(NoTitleAboutUsDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // the window's content or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoTitleAboutUsDialog_ViewBinding(final NoTitleAboutUsDialog target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_share_pic, "field 'mIvSharePic' and method 'onLongClickListener'");
        target.mIvSharePic = Utils.castView(view, R.id.iv_share_pic, "field 'mIvSharePic'", ImageView.class);
        ivSharePicView = view;
        // Long clicks are not debounced, and the dialog's return value decides whether the press
        // is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onLongClickListener();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onclick'");
        tvCopyView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has run the re-enable it posted, so a double tap runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_submit, "method 'onclick'");
        textSubmitView = view;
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
        NoTitleAboutUsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the check above and throws,
        // instead of touching view references that are already null.
        this.target = null;

        target.mTvWechatNumber = null;
        target.mIvSharePic = null;

        // Removing the listeners stops the views from holding the dialog through the anonymous
        // listener classes.
        ivSharePicView.setOnLongClickListener(null);
        ivSharePicView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        textSubmitView.setOnClickListener(null);
        textSubmitView = null;
    }
}
