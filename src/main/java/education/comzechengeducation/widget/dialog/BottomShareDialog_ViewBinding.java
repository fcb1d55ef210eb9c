/*
 * Connects a BottomShareDialog to its layout. The constructor finds each of the five views by id
 * under the given root, casts it and stores it into the dialog's field. It also gives each view a
 * debounced click listener that calls onClickListener with the tapped view, and that method tells
 * the targets apart by id. Each view is kept here as well, and unbind nulls the dialog's fields,
 * removes every click listener and forgets the views; it may run only once.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomShareDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding is already released.
   */
  private BottomShareDialog target;

  /**
   * These references are held only for detaching listeners during unbind.
   */
  private View tvCloseView;
  private View llShareWechatView;
  private View llShareWechatFriendView;
  private View llShareQqView;
  private View llShareQqFriendView;

  @UiThread
  public BottomShareDialog_ViewBinding(BottomShareDialog target) {
    // Searches the dialog's decor view, so the content must be set first or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomShareDialog_ViewBinding(final BottomShareDialog target, View source) {

    View view;
    this.target = target;

    // The lookup fails if the id is missing, and the string describes the binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClickListener'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onClickListener twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'mLlShareWechat' and method 'onClickListener'");
    target.mLlShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'mLlShareWechat'", LinearLayout.class);
    llShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat_friend, "field 'mLlShareWechatFriend' and method 'onClickListener'");
    target.mLlShareWechatFriend = Utils.castView(view, R.id.ll_share_wechat_friend, "field 'mLlShareWechatFriend'", LinearLayout.class);
    llShareWechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq, "field 'mLlShareQQ' and method 'onClickListener'");
    target.mLlShareQQ = Utils.castView(view, R.id.ll_share_qq, "field 'mLlShareQQ'", LinearLayout.class);
    llShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_qq_friend, "field 'mLlShareQQFriend' and method 'onClickListener'");
    target.mLlShareQQFriend = Utils.castView(view, R.id.ll_share_qq_friend, "field 'mLlShareQQFriend'", LinearLayout.class);
    llShareQqFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {

    View view;
    BottomShareDialog target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClose = null;
    target.mLlShareWechat = null;
    target.mLlShareWechatFriend = null;
    target.mLlShareQQ = null;
    target.mLlShareQQFriend = null;
    // Removing the listeners matters: otherwise each view would keep the dialog reachable through
    // its click callback after the fields were cleared.
    view = tvCloseView;
    view.setOnClickListener(null);
    tvCloseView = null;
    view = llShareWechatView;
    view.setOnClickListener(null);
    llShareWechatView = null;
    view = llShareWechatFriendView;
    view.setOnClickListener(null);
    llShareWechatFriendView = null;
    view = llShareQqView;
    view.setOnClickListener(null);
    llShareQqView = null;
    view = llShareQqFriendView;
    view.setOnClickListener(null);
    llShareQqFriendView = null;

  }
}
