/*
 * Connects MineSetActivity to its layout: the constructor finds each required view under a root
 * view, casts it to the field's type and assigns it on the activity, and gives every clickable
 * view a debouncing listener that forwards to the activity's Onclick. References to the clickable
 * views are kept in private fields only so that unbind can later remove their listeners. unbind
 * clears the activity's fields and those listeners and marks the binding spent by nulling target,
 * so it can run only once.
 */
package education.comzechengeducation.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class MineSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MineSetActivity target;

  /**
   * This and the following view fields exist only for unbind, which detaches their listeners;
   * views with no click handling are not stored.
   */
  private View viewWifiVideoPlay;

  private View viewWifiVideoDownload;

  private View viewWifiVideoAutomaticPlay;

  private View viewAnimationPlay;

  private View viewAnimationDownload;

  private View viewClearSystemCache;

  private View viewCommonProblem;

  private View viewFeedback;

  private View viewAboutUs;

  private View viewGiveUsGoodReviews;

  private View viewDetectionUpdate;

  private View viewQuit;

  private View viewUserPic;

  private View viewPushManage;

  private View viewAccountNumber;

  @UiThread
  public MineSetActivity_ViewBinding(MineSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetActivity_ViewBinding(final MineSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not in the layout; castView then
    // checks that the view is an ImageView before it is stored in the activity's field.
    view = Utils.findRequiredView(source, R.id.iv_wifi_video_play, "field 'mIvWifiVideoPlay' and method 'Onclick'");
    target.mIvWifiVideoPlay = Utils.castView(view, R.id.iv_wifi_video_play, "field 'mIvWifiVideoPlay'", ImageView.class);
    viewWifiVideoPlay = view;
    // DebouncingOnClickListener ignores a repeat click fired too soon after the previous one, then
    // passes the view to Onclick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Same lookup, cast and listener for the download switch; its clicks share Onclick's case with
    // animation_download.
    view = Utils.findRequiredView(source, R.id.iv_wifi_video_download, "field 'mIvWifiVideoAutomaticDownload' and method 'Onclick'");
    target.mIvWifiVideoAutomaticDownload = Utils.castView(view, R.id.iv_wifi_video_download, "field 'mIvWifiVideoAutomaticDownload'", ImageView.class);
    viewWifiVideoDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The autoplay switch binds the same way; its Onclick branch flips it without an animation.
    view = Utils.findRequiredView(source, R.id.iv_wifi_video_automatic_play, "field 'mIvWifiVideoAutomaticPlay' and method 'Onclick'");
    target.mIvWifiVideoAutomaticPlay = Utils.castView(view, R.id.iv_wifi_video_automatic_play, "field 'mIvWifiVideoAutomaticPlay'", ImageView.class);
    viewWifiVideoAutomaticPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Display-only views get a typed lookup and field assignment but no listener.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    target.mTvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'mTvVersionNumber'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The Lottie overlays are both fields and click sources, forwarding to the same Onclick
    // branches as the ImageViews they cover.
    view = Utils.findRequiredView(source, R.id.animation_play, "field 'mAnimationPlay' and method 'Onclick'");
    target.mAnimationPlay = Utils.castView(view, R.id.animation_play, "field 'mAnimationPlay'", LottieAnimationView.class);
    viewAnimationPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_download, "field 'mAnimationDownload' and method 'Onclick'");
    target.mAnimationDownload = Utils.castView(view, R.id.animation_download, "field 'mAnimationDownload'", LottieAnimationView.class);
    viewAnimationDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // Row containers are looked up only to attach a click listener; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.cl_clear_system_cache, "method 'Onclick'");
    viewClearSystemCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_common_problem, "method 'Onclick'");
    viewCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'Onclick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'Onclick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_give_us_good_reviews, "method 'Onclick'");
    viewGiveUsGoodReviews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_detection_update, "method 'Onclick'");
    viewDetectionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    // The quit button forwards to Onclick, which shows the logout dialog.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'Onclick'");
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_user_pic, "method 'Onclick'");
    viewUserPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_push_manage, "method 'Onclick'");
    viewPushManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_account_number, "method 'Onclick'");
    viewAccountNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSetActivity target = this.target;
    // A second unbind call fails here instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Nulls every view field the constructor set on the activity, so it no longer holds those
    // views.
    target.mIvWifiVideoPlay = null;
    target.mIvWifiVideoAutomaticDownload = null;
    target.mIvWifiVideoAutomaticPlay = null;
    target.mIvUserIcon = null;
    target.mTvClearCache = null;
    target.mTvVersionNumber = null;
    target.mTvUserName = null;
    target.mAnimationPlay = null;
    target.mAnimationDownload = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity as
    // their captured target.
    viewWifiVideoPlay.setOnClickListener(null);
    viewWifiVideoPlay = null;
    viewWifiVideoDownload.setOnClickListener(null);
    viewWifiVideoDownload = null;
    viewWifiVideoAutomaticPlay.setOnClickListener(null);
    viewWifiVideoAutomaticPlay = null;
    viewAnimationPlay.setOnClickListener(null);
    viewAnimationPlay = null;
    viewAnimationDownload.setOnClickListener(null);
    viewAnimationDownload = null;
    viewClearSystemCache.setOnClickListener(null);
    viewClearSystemCache = null;
    viewCommonProblem.setOnClickListener(null);
    viewCommonProblem = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewGiveUsGoodReviews.setOnClickListener(null);
    viewGiveUsGoodReviews = null;
    viewDetectionUpdate.setOnClickListener(null);
    viewDetectionUpdate = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewUserPic.setOnClickListener(null);
    viewUserPic = null;
    viewPushManage.setOnClickListener(null);
    viewPushManage = null;
    viewAccountNumber.setOnClickListener(null);
    viewAccountNumber = null;
  }
}
