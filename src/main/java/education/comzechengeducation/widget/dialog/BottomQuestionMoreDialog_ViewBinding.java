/*
 * Connects a bottom question-settings dialog to its layout using ButterKnife: the constructor
 * finds each required view by resource id, stores it in the dialog's fields, and attaches click
 * listeners to twelve of them. Every one of those listeners forwards to the dialog's single
 * onclick(View) method, so that method tells the sources apart by the view it receives. The binder
 * keeps its own references to the clickable views. unbind() then nulls the dialog's fields and
 * detaches those listeners, and it may run only once per binder.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;
import education.comzechengeducation.view.SizeSeekBar;

/**
 * Holds the link between one dialog instance and its views. The binder is built once when the
 * dialog's content exists and is released through the Unbinder interface.
 */
public class BottomQuestionMoreDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null value marks bindings that were
   * already released.
   */
  private BottomQuestionMoreDialog target;

  /**
   * The binder's own reference to the clicked view, kept apart from target.mTvAnswer so unbind()
   * can still detach the listener after it has nulled the dialog's fields. The eleven fields below
   * serve the same purpose for the other clickable views.
   */
  private View viewTvAnswer;

  private View viewTvTest;

  private View viewTvBack;

  private View viewIvAutomatic;

  private View viewIvVoice;

  private View viewIvAutomaticPlay;

  private View viewAnimationVoice;

  private View viewAnimationAutomatic;

  private View viewAnimationAutomaticPlay;

  private View viewRlEyeProtection;

  private View viewRlDaytime;

  private View viewRlAtNight;

  /**
   * Searches the whole window decor view of the dialog, so the dialog's content must already be
   * set; otherwise the required lookups below fail.
   */
  @UiThread
  public BottomQuestionMoreDialog_ViewBinding(BottomQuestionMoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A missing id makes ButterKnife's Utils throw IllegalStateException,
   * and the error message names the field (and the method, where one is bound), so a layout change
   * that drops or retypes a view fails here rather than later as a null field.
   */
  @UiThread
  public BottomQuestionMoreDialog_ViewBinding(final BottomQuestionMoreDialog target, View source) {
    this.target = target;

    // Reused for each clickable view. It briefly holds the found View before the cast, so the same
    // object can get both the typed field and the listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. A view of another class in the
    // layout throws IllegalStateException instead of ClassCastException.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mView1 = Utils.findRequiredView(source, R.id.mView1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.mView2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.mView3, "field 'mView3'");
    // The description names both the field and onclick because this one view serves both, and it
    // appears in the exception text if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer' and method 'onclick'");
    // castView checks the found view against TextView; on a mismatch it throws with the id and
    // field named.
    target.mTvAnswer = Utils.castView(view, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    viewTvAnswer = view;
    // The anonymous listener captures the final target parameter. Until unbind() clears it, the
    // view keeps the dialog reachable. DebouncingOnClickListener drops repeat clicks that arrive
    // before it re-enables itself, so rapid double taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. A tap on tv_back, for example, calls target.onclick with
        // the same object stored in mTvBack, so onclick must branch on p0.getId() or identity.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'mTvTest' and method 'onclick'");
    target.mTvTest = Utils.castView(view, R.id.tv_test, "field 'mTvTest'", TextView.class);
    viewTvTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onclick'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_automatic, "field 'mIvAutomatic' and method 'onclick'");
    target.mIvAutomatic = Utils.castView(view, R.id.iv_switch_automatic, "field 'mIvAutomatic'", ImageView.class);
    viewIvAutomatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_voice, "field 'mIvVoice' and method 'onclick'");
    target.mIvVoice = Utils.castView(view, R.id.iv_switch_voice, "field 'mIvVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_automatic_play, "field 'mIvAutomaticPlay' and method 'onclick'");
    target.mIvAutomaticPlay = Utils.castView(view, R.id.iv_switch_automatic_play, "field 'mIvAutomaticPlay'", ImageView.class);
    viewIvAutomaticPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The Lottie animation views are clickable too and route to the same onclick as the switch
    // images.
    view = Utils.findRequiredView(source, R.id.animation_voice, "field 'animationVoice' and method 'onclick'");
    target.animationVoice = Utils.castView(view, R.id.animation_voice, "field 'animationVoice'", LottieAnimationView.class);
    viewAnimationVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_automatic, "field 'animationAutomatic' and method 'onclick'");
    target.animationAutomatic = Utils.castView(view, R.id.animation_automatic, "field 'animationAutomatic'", LottieAnimationView.class);
    viewAnimationAutomatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_automatic_play, "field 'animationAutomaticPlay' and method 'onclick'");
    target.animationAutomaticPlay = Utils.castView(view, R.id.animation_automatic_play, "field 'animationAutomaticPlay'", LottieAnimationView.class);
    viewAnimationAutomaticPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three RelativeLayout rows (eye protection, daytime, night) also route to onclick. Clicks
    // on their child text views are handled by the row only if those children do not consume them.
    view = Utils.findRequiredView(source, R.id.rl_eye_protection, "field 'mRlEyeProtection' and method 'onclick'");
    target.mRlEyeProtection = Utils.castView(view, R.id.rl_eye_protection, "field 'mRlEyeProtection'", RelativeLayout.class);
    viewRlEyeProtection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daytime, "field 'mRlDaytime' and method 'onclick'");
    target.mRlDaytime = Utils.castView(view, R.id.rl_daytime, "field 'mRlDaytime'", RelativeLayout.class);
    viewRlDaytime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_at_night, "field 'mRlAtNight' and method 'onclick'");
    target.mRlAtNight = Utils.castView(view, R.id.rl_at_night, "field 'mRlAtNight'", RelativeLayout.class);
    viewRlAtNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on the views get fields only and no listener, which is why none of them has a
    // matching view field in the binder.
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
    target.mLlTextSize = Utils.findRequiredViewAsType(source, R.id.ll_textsize, "field 'mLlTextSize'", LinearLayout.class);
    target.mLlInterface = Utils.findRequiredViewAsType(source, R.id.ll_interface, "field 'mLlInterface'", LinearLayout.class);
    target.mLlAnswerType = Utils.findRequiredViewAsType(source, R.id.ll_answer_type, "field 'mLlAnswerType'", LinearLayout.class);
    target.EyeView = Utils.findRequiredViewAsType(source, R.id.view_eye, "field 'EyeView'", ImageView.class);
    // The cast targets the custom SizeSeekBar class, so the layout must use that class at sb_size
    // and not a plain SeekBar.
    target.mSbSize = Utils.findRequiredViewAsType(source, R.id.sb_size, "field 'mSbSize'", SizeSeekBar.class);
    target.mTvAnswerVoice = Utils.findRequiredViewAsType(source, R.id.tv_answer_voice, "field 'mTvAnswerVoice'", TextView.class);
    target.mTvAnswerAutomatic = Utils.findRequiredViewAsType(source, R.id.tv_answer_automatic, "field 'mTvAnswerAutomatic'", TextView.class);
    target.mTvAnswerPlay = Utils.findRequiredViewAsType(source, R.id.tv_answer_play, "field 'mTvAnswerPlay'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvLeftA = Utils.findRequiredViewAsType(source, R.id.tv_left_a, "field 'mTvLeftA'", TextView.class);
    target.mTvRightA = Utils.findRequiredViewAsType(source, R.id.tv_right_a, "field 'mTvRightA'", TextView.class);
    target.mTvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'mTvSmall'", TextView.class);
    target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
    target.mTvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'mTvBig'", TextView.class);
    target.mTvInterface = Utils.findRequiredViewAsType(source, R.id.tv_interface, "field 'mTvInterface'", TextView.class);
    // Plain View lookups with no cast, used for views whose type the dialog does not need.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView4 = Utils.findRequiredView(source, R.id.mView4, "field 'mView4'");
    target.mView5 = Utils.findRequiredView(source, R.id.mView5, "field 'mView5'");
    target.mView6 = Utils.findRequiredView(source, R.id.mView6, "field 'mView6'");
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.mImageView1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.mImageView2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.mImageView3, "field 'mImageView3'", ImageView.class);
    target.mTvEyeProtection = Utils.findRequiredViewAsType(source, R.id.tv_eye_protection, "field 'mTvEyeProtection'", TextView.class);
    target.mTvAtNight = Utils.findRequiredViewAsType(source, R.id.tv_at_night, "field 'mTvAtNight'", TextView.class);
    target.mTvDaytime = Utils.findRequiredViewAsType(source, R.id.tv_daytime, "field 'mTvDaytime'", TextView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomQuestionMoreDialog target = this.target;
    // A second call throws, because the first call already set this.target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work makes the check above fail on any later call, even if the
    // nulling below throws partway through.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the dialog object lives on.
    // Any dialog code that runs after unbind() will then see null for these fields.
    target.mLinearLayout = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mTvAnswer = null;
    target.mTvTest = null;
    target.mTvBack = null;
    target.mIvAutomatic = null;
    target.mIvVoice = null;
    target.mIvAutomaticPlay = null;
    target.animationVoice = null;
    target.animationAutomatic = null;
    target.animationAutomaticPlay = null;
    target.mRlEyeProtection = null;
    target.mRlDaytime = null;
    target.mRlAtNight = null;
    target.mLlAnswer = null;
    target.mLlTextSize = null;
    target.mLlInterface = null;
    target.mLlAnswerType = null;
    target.EyeView = null;
    target.mSbSize = null;
    target.mTvAnswerVoice = null;
    target.mTvAnswerAutomatic = null;
    target.mTvAnswerPlay = null;
    target.mTvSize = null;
    target.mTvLeftA = null;
    target.mTvRightA = null;
    target.mTvSmall = null;
    target.mTvCentre = null;
    target.mTvBig = null;
    target.mTvInterface = null;
    target.mView = null;
    target.mView4 = null;
    target.mView5 = null;
    target.mView6 = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
    target.mTvEyeProtection = null;
    target.mTvAtNight = null;
    target.mTvDaytime = null;
    target.mConstraintLayout = null;

    // Removing the listeners breaks the view-to-dialog reference each anonymous listener holds.
    // The binder's own view fields are used here because the dialog's fields were already nulled
    // above.
    viewTvAnswer.setOnClickListener(null);
    viewTvAnswer = null;
    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewIvAutomatic.setOnClickListener(null);
    viewIvAutomatic = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvAutomaticPlay.setOnClickListener(null);
    viewIvAutomaticPlay = null;
    viewAnimationVoice.setOnClickListener(null);
    viewAnimationVoice = null;
    viewAnimationAutomatic.setOnClickListener(null);
    viewAnimationAutomatic = null;
    viewAnimationAutomaticPlay.setOnClickListener(null);
    viewAnimationAutomaticPlay = null;
    viewRlEyeProtection.setOnClickListener(null);
    viewRlEyeProtection = null;
    viewRlDaytime.setOnClickListener(null);
    viewRlDaytime = null;
    viewRlAtNight.setOnClickListener(null);
    // After this, each of the twelve binder references is null as well, so the binder holds no
    // views at all.
    viewRlAtNight = null;
  }
}
