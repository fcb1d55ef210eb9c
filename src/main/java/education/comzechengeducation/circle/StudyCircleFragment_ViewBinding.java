/*
 * Binds a StudyCircleFragment's views and click handling to a layout, and clears them again on
 * unbind. The constructor looks up each required view in the source tree by id and assigns it to
 * one of the fragment's fields. Five of these views also get a debounced click listener that
 * forwards to the fragment's single onClick. Those five views are kept in this object's own fields
 * so that unbind can detach their listeners after it has nulled the fragment's fields.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.MyViewPager;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class StudyCircleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StudyCircleFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the four view fields below serve
   * the same purpose.
   */
  private View ivUserHeadView;

  private View relativeSendView;

  private View trendsNoticeView;

  private View albums1View;

  private View albums2View;

  @UiThread
  public StudyCircleFragment_ViewBinding(final StudyCircleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while its listener is attached
    // and its reference is saved.
    View view;
    // Each required lookup throws, with the field named in the message, if the id is absent or the
    // view is not of the given type, so the layout must contain every id used here.
    target.mConstraintTitle = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'mConstraintTitle'", ConstraintLayout.class);
    target.mTvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'mTvNoticeCount'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mLinearTab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'mLinearTab'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
    // Looked up untyped first so the same view can both be cast into the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onClick'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    ivUserHeadView = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // quick double tap reaches onClick once. Every clickable view calls the same onClick, which
    // must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvZhishou = Utils.findRequiredViewAsType(source, R.id.tv_zhishou, "field 'mTvZhishou'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvJineng = Utils.findRequiredViewAsType(source, R.id.tv_jineng, "field 'mTvJineng'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    target.mIvPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mIvPic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_send, "field 'mRelativeSend' and method 'onClick'");
    target.mRelativeSend = Utils.castView(view, R.id.relative_send, "field 'mRelativeSend'", RelativeLayout.class);
    relativeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // This view and the two album views below are bound for clicks only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.trends_notice, "method 'onClick'");
    trendsNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_albums1, "method 'onClick'");
    albums1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_albums2, "method 'onClick'");
    albums2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeated call hits the
    // null check and throws.
    StudyCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout; fragment code that
    // reads them after unbinding gets null.
    target.mConstraintTitle = null;
    target.mTvNoticeCount = null;
    target.mIndicator = null;
    target.mLinearLayout1 = null;
    target.mLinearTab = null;
    target.mViewPager = null;
    target.mIvUserHead = null;
    target.mTvZhishou = null;
    target.mTvContent = null;
    target.mIvPic = null;
    target.mTvJineng = null;
    target.mTvContent1 = null;
    target.mIvPic1 = null;
    target.mRelativeSend = null;
    target.appBarLayout = null;
    target.mRelativeLayout = null;
    target.coordinator = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    relativeSendView.setOnClickListener(null);
    relativeSendView = null;
    trendsNoticeView.setOnClickListener(null);
    trendsNoticeView = null;
    albums1View.setOnClickListener(null);
    albums1View = null;
    albums2View.setOnClickListener(null);
    albums2View = null;
  }
}
