/*
 * Binds ClassRoomActivity's screen. Twenty views are stored in the activity's fields, and ten
 * clickable views, five of which also fill a field, each get a debouncing click listener that
 * forwards to the activity's single onclick method. The View fields of this binding hold those ten
 * clickable views so that unbind can detach their listeners. Unbind then nulls the activity's
 * fields and these references, and throws if called a second time. Both constructors are meant to
 * run on the main thread after the content view exists.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CircleProgressView;
import education.comzechengeducation.widget.viewpagerindicator.NewTabPageIndicator;

public class ClassRoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private ClassRoomActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other View fields
   * below serve the same purpose for their own ids.
   */
  private View viewRoomPractice;

  private View viewRoomNote;

  private View viewCertificateTest;

  private View viewCertificateIcon;

  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewRoomDownload;

  private View viewRoomQuiz;

  private View viewAnimation;

  private View viewOk;

  @UiThread
  public ClassRoomActivity_ViewBinding(ClassRoomActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls its onclick.
   */
  @UiThread
  public ClassRoomActivity_ViewBinding(final ClassRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the found view is cast into its activity field where there
    // is one, remembered in a binding field, then given its listener.
    View view;
    target.mConstraintLayout3 = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", NewTabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'mTvPro'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'mTvLive'", TextView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its failure message.
    view = Utils.findRequiredView(source, R.id.tv_room_practice, "field 'mTvRoomPractice' and method 'onclick'");
    target.mTvRoomPractice = Utils.castView(view, R.id.tv_room_practice, "field 'mTvRoomPractice'", TextView.class);
    viewRoomPractice = view;
    // DebouncingOnClickListener drops a click that arrives before the reset it posts after the
    // previous accepted click has run on the main thread. That block is shared by all such
    // listeners, so rapid taps on two different views also count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onclick, so the activity must tell the views apart by
        // the id of v.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_note, "field 'mTvRoomNote' and method 'onclick'");
    target.mTvRoomNote = Utils.castView(view, R.id.tv_room_note, "field 'mTvRoomNote'", TextView.class);
    viewRoomNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_test, "field 'mTvCertificateTest' and method 'onclick'");
    target.mTvCertificateTest = Utils.castView(view, R.id.tv_certificate_test, "field 'mTvCertificateTest'", TextView.class);
    viewCertificateTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_certificate_icon, "field 'mIvCertificateIcon' and method 'onclick'");
    target.mIvCertificateIcon = Utils.castView(view, R.id.iv_certificate_icon, "field 'mIvCertificateIcon'", ImageView.class);
    viewCertificateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_view, "field 'mAnimationView' and method 'onclick'");
    // The Lottie animation view is both stored in a field and clickable.
    target.mAnimationView = Utils.castView(view, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    viewAnimation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLinearTip = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'mLinearTip'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    // This is a click-only binding: no activity field is set, and the view is kept only in this
    // binding for unbind.
    view = Utils.findRequiredView(source, R.id.tv_room_download, "method 'onclick'");
    viewRoomDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_quiz, "method 'onclick'");
    viewRoomQuiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'onclick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right1, "method 'onclick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    viewOk = view;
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
    ClassRoomActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already nulled view
    // fields, which would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no reference to its old views.
    target.mConstraintLayout3 = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mLinearLayout = null;
    target.mTvPro = null;
    target.mTvCourseName = null;
    target.mTvLive = null;
    target.mTvReset = null;
    target.mTvData = null;
    target.mTvRoomPractice = null;
    target.mTvRoomNote = null;
    target.mTvCertificateTest = null;
    target.circleProgressView = null;
    target.mTvCourseTime = null;
    target.mConstraintLayout = null;
    target.mTextView1 = null;
    target.mIvCertificateIcon = null;
    target.mAnimationView = null;
    target.mLinearTip = null;
    target.mAppBarLayout = null;

    // Removing each listener breaks the link from the view to its anonymous listener, and through
    // that to the captured activity; each view field is nulled right after.
    viewRoomPractice.setOnClickListener(null);
    viewRoomPractice = null;
    viewRoomNote.setOnClickListener(null);
    viewRoomNote = null;
    viewCertificateTest.setOnClickListener(null);
    viewCertificateTest = null;
    viewCertificateIcon.setOnClickListener(null);
    viewCertificateIcon = null;
    viewAnimation.setOnClickListener(null);
    viewAnimation = null;
    viewRoomDownload.setOnClickListener(null);
    viewRoomDownload = null;
    viewRoomQuiz.setOnClickListener(null);
    viewRoomQuiz = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
