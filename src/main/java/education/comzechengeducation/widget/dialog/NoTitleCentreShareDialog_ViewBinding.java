/*
 * Wires NoTitleCentreShareDialog to its layout. The share picture is bound to mIvSharePic with a
 * long-click listener. Six buttons, close plus five share targets, get debounced click listeners
 * that all call the dialog's onClickListener, which tells them apart by id. Each of the seven
 * views is kept in its own field only so unbind can detach its listener. unbind nulls the dialog's
 * one bound field, removes every listener and throws if it is called again.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class NoTitleCentreShareDialog_ViewBinding implements Unbinder {
    private NoTitleCentreShareDialog target;

    private View ivSharePicView;
    private View btnCloseView;
    private View rlWechatView;
    private View rlWechatFraView;
    private View rlQqView;
    private View rlQzoneView;
    private View rlWeiboView;

    @UiThread
    public NoTitleCentreShareDialog_ViewBinding(NoTitleCentreShareDialog target) {
        // Looks up views under the window's decor view, which must already hold the dialog's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoTitleCentreShareDialog_ViewBinding(final NoTitleCentreShareDialog target, View source) {
        this.target = target;

        View view;
        // The picture is looked up untyped first, so the same view can fill the field after a cast
        // and also carry the long-click listener.
        view = Utils.findRequiredView(source, R.id.iv_share_pic, "field 'mIvSharePic' and method 'onLongClickListener'");
        // castView throws if the view is not an ImageView, naming mIvSharePic in the message.
        target.mIvSharePic = Utils.castView(view, R.id.iv_share_pic, "field 'mIvSharePic'", ImageView.class);
        ivSharePicView = view;
        // This listener is not debounced, and whatever the dialog's handler returns decides
        // whether the press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return target.onLongClickListener();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickListener'");
        btnCloseView = view;
        // The debouncing listener drops further clicks on any debounced view until the main thread
        // has run its re-enable, so a double tap on a share button is reported once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClickListener'");
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_fra, "method 'onClickListener'");
        rlWechatFraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClickListener'");
        rlQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qzone, "method 'onClickListener'");
        rlQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weibo, "method 'onClickListener'");
        rlWeiboView = view;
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
        NoTitleCentreShareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches a repeated call before any view reference is
        // used.
        this.target = null;

        target.mIvSharePic = null;

        // Each listener is detached before its reference is dropped, so the views stop pointing
        // back at the dialog through the anonymous classes.
        ivSharePicView.setOnLongClickListener(null);
        ivSharePicView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlWechatFraView.setOnClickListener(null);
        rlWechatFraView = null;
        rlQqView.setOnClickListener(null);
        rlQqView = null;
        rlQzoneView.setOnClickListener(null);
        rlQzoneView = null;
        rlWeiboView.setOnClickListener(null);
        rlWeiboView = null;
    }
}
