/*
 * Connects six tappable views of the share sheet to its onClickListener(View) method and
 * disconnects them again. The constructor finds each id under the source view, keeps the view, and
 * installs a debouncing listener that forwards the clicked view. The dialog's switch on getId then
 * decides what happens. No field of the dialog is assigned, since the dialog declares no bound
 * fields, and unbind detaches every listener and may run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomAlbumShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private BottomAlbumShareDialog target;

  private View viewClose;

  private View viewWechat;

  private View viewWechatFra;

  private View viewQq;

  private View viewQzone;

  private View viewWeibo;

  @UiThread
  public BottomAlbumShareDialog_ViewBinding(BottomAlbumShareDialog target) {
    // Decor-view form for binding after the window content exists. The dialog itself binds through
    // the two-argument form, passing its inflated layout as source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomAlbumShareDialog_ViewBinding(final BottomAlbumShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming onClickListener if btn_close is missing from source, so
    // every id the dialog's switch handles must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickListener'");
    viewClose = view;
    // Debouncing keeps a quick double tap from sharing or dismissing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClickListener'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_fra, "method 'onClickListener'");
    viewWechatFra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onClickListener'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qzone, "method 'onClickListener'");
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weibo, "method 'onClickListener'");
    viewWeibo = view;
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
    BottomAlbumShareDialog target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops the target reference its anonymous class captured.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatFra.setOnClickListener(null);
    viewWechatFra = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;
  }
}
