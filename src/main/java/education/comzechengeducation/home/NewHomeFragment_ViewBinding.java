/*
 * Connects a home fragment's fields to views in its layout. It also routes taps on nine views to
 * the fragment's single onclick method, which receives the tapped view. Each clickable view is
 * kept in its own field so unbind can remove its listener. Unbind nulls the fragment's view
 * fields, detaches all nine listeners, and works only once, throwing on a second call. Taps pass
 * through DebouncingOnClickListener, which shares one enabled flag among all its instances: after
 * any tap, further taps on any of them are ignored until a posted task re-enables the flag.
 */
package education.comzechengeducation.home;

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

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyNoScrollViewPager;
import education.comzechengeducation.widget.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it is nulled on unbind to mark the binding as cleared.
   */
  private NewHomeFragment target;

  /**
   * These nine fields hold the clickable views only so unbind can clear their listeners. Seven of
   * them have no matching fragment field.
   */
  private View viewSelectStudyChannel;

  private View viewHomeSearch;

  private View viewIdentitySelect;

  private View viewNotice;

  private View viewLive;

  private View viewLoginClose;

  private View viewLiveClose;

  private View viewMView;

  private View viewLogin;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // A scratch reference, reused for each clickable lookup below.
    View view;
    // Every required lookup throws, naming the field, if the id is missing or the class differs.
    // So all of these ids must exist in the fragment's layout for binding to succeed.
    target.mLlHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'mLlHomeTop'", LinearLayout.class);
    target.mImageTopBackground = Utils.findRequiredViewAsType(source, R.id.image_top_background, "field 'mImageTopBackground'", ImageView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.mImageView1, "field 'mImageView1'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.magicIndicator1 = Utils.findRequiredViewAsType(source, R.id.magic_indicator1, "field 'magicIndicator1'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyNoScrollViewPager.class);
    target.mClLiveTip = Utils.findRequiredViewAsType(source, R.id.cl_live_tip, "field 'mClLiveTip'", ConstraintLayout.class);
    target.mClLoginTip = Utils.findRequiredViewAsType(source, R.id.cl_login_tip, "field 'mClLoginTip'", ConstraintLayout.class);
    target.mImageIdentitySelect = Utils.findRequiredViewAsType(source, R.id.image_identity_select, "field 'mImageIdentitySelect'", ImageView.class);
    target.mTextIdentitySelect = Utils.findRequiredViewAsType(source, R.id.text_identity_select, "field 'mTextIdentitySelect'", TextView.class);
    target.mIvSeeLive = Utils.findRequiredViewAsType(source, R.id.iv_see_live, "field 'mIvSeeLive'", ImageView.class);
    target.mIvHomeNotice = Utils.findRequiredViewAsType(source, R.id.iv_home_notice, "field 'mIvHomeNotice'", ImageView.class);
    // The view is found once and then used for both the field and the listener. Its description
    // names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.iv_select_study_channel, "field 'mIvSelectStudyChannel' and method 'onclick'");
    target.mIvSelectStudyChannel = Utils.castView(view, R.id.iv_select_study_channel, "field 'mIvSelectStudyChannel'", ImageView.class);
    viewSelectStudyChannel = view;
    // Every listener calls the same target.onclick, passing the tapped view, so that one method
    // handles all nine views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mConstraintLayout1 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout1, "field 'mConstraintLayout1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'mLlHomeSearch' and method 'onclick'");
    target.mLlHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'mLlHomeSearch'", LinearLayout.class);
    viewHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'mTvLiveTitle'", TextView.class);
    target.mIvLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'mIvLiveCover'", RoundImageView.class);
    target.mTvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    // This view has no fragment field; only the local reference and viewIdentitySelect hold it.
    // Its failure message mentions only the method.
    view = Utils.findRequiredView(source, R.id.constraint_identity_select, "method 'onclick'");
    viewIdentitySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_notice, "method 'onclick'");
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_live, "method 'onclick'");
    viewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onclick'");
    viewLoginClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onclick'");
    viewLiveClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Found by the id mView and used only for its click listener.
    view = Utils.findRequiredView(source, R.id.mView, "method 'onclick'");
    viewMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The login button is the last of the nine listener bindings; unbind releases it last as well.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onclick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the guard above.
    this.target = null;

    // Only the nineteen views with fragment fields are nulled here. The seven listener-only views
    // are released below.
    target.mLlHomeTop = null;
    target.mImageTopBackground = null;
    target.mImageView1 = null;
    target.magicIndicator = null;
    target.magicIndicator1 = null;
    target.mViewPager = null;
    target.mClLiveTip = null;
    target.mClLoginTip = null;
    target.mImageIdentitySelect = null;
    target.mTextIdentitySelect = null;
    target.mIvSeeLive = null;
    target.mIvHomeNotice = null;
    target.mIvSelectStudyChannel = null;
    target.mConstraintLayout1 = null;
    target.mLlHomeSearch = null;
    target.mTvLiveTitle = null;
    target.mIvLiveCover = null;
    target.mTvLiveTime = null;
    target.mTextView = null;

    // Removing each listener drops the anonymous listener objects, which reference the fragment,
    // from views that may outlive it. The fields are then nulled.
    viewSelectStudyChannel.setOnClickListener(null);
    viewSelectStudyChannel = null;
    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewIdentitySelect.setOnClickListener(null);
    viewIdentitySelect = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewLoginClose.setOnClickListener(null);
    viewLoginClose = null;
    viewLiveClose.setOnClickListener(null);
    viewLiveClose = null;
    viewMView.setOnClickListener(null);
    viewMView = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
