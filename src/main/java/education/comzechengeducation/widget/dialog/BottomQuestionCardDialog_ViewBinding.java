/*
 * Binds views from a BottomQuestionCardDialog layout to fields on that dialog and connects two of
 * them to the dialog's click handler. The constructor looks up each view under the source root.
 * Utils throws if a required id is missing or, for the typed lookups, if the view has the wrong
 * class, so the layout and the fields must match. Clicks on the close icon and on mRelativeLayout
 * both go to target.onclick. unbind() reverses this by clearing every field and both listeners,
 * and it may run only once per binding.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundView;

public class BottomQuestionCardDialog_ViewBinding implements Unbinder {
  private BottomQuestionCardDialog target;

  private View viewIvClose;

  private View viewRelativeLayout;

  /**
   * Uses the window's decor view as the lookup root, so the dialog's content view must already be
   * set. Otherwise the required lookups below fail.
   */
  @UiThread
  public BottomQuestionCardDialog_ViewBinding(BottomQuestionCardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomQuestionCardDialog_ViewBinding(final BottomQuestionCardDialog target,
      View source) {
    // Kept so that unbind() can find and clear the same dialog later.
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mRlWrongAnswer = Utils.findRequiredViewAsType(source, R.id.rl_wrong_answer, "field 'mRlWrongAnswer'", LinearLayout.class);
    target.mRlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'mRlAnswer'", LinearLayout.class);
    target.mRlAnswered = Utils.findRequiredViewAsType(source, R.id.rl_answered, "field 'mRlAnswered'", LinearLayout.class);
    target.mRlNotAnswered = Utils.findRequiredViewAsType(source, R.id.rl_not_answer, "field 'mRlNotAnswered'", LinearLayout.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.mView1, "field 'mView1'", RoundView.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.mView2, "field 'mView2'", RoundView.class);
    target.mView3 = Utils.findRequiredViewAsType(source, R.id.mView3, "field 'mView3'", RoundView.class);
    target.mView4 = Utils.findRequiredViewAsType(source, R.id.mView4, "field 'mView4'", RoundView.class);
    target.mView5 = Utils.findRequiredViewAsType(source, R.id.mView5, "field 'mView5'", RoundView.class);
    target.mView6 = Utils.findRequiredViewAsType(source, R.id.mView6, "field 'mView6'", RoundView.class);
    target.mView7 = Utils.findRequiredViewAsType(source, R.id.mView7, "field 'mView7'", RoundView.class);
    target.mView8 = Utils.findRequiredViewAsType(source, R.id.mView8, "field 'mView8'", RoundView.class);
    target.mView9 = Utils.findRequiredViewAsType(source, R.id.mView9, "field 'mView9'", RoundView.class);
    target.mView10 = Utils.findRequiredViewAsType(source, R.id.mView10, "field 'mView10'", RoundView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTextView, "field 'mTextView'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.mTextView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.mTextView4, "field 'mTextView4'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.mTextView5, "field 'mTextView5'", TextView.class);
    // The field name does not follow the resource id here: EyeView comes from R.id.view_eye.
    target.EyeView = Utils.findRequiredViewAsType(source, R.id.view_eye, "field 'EyeView'", ImageView.class);
    // The description string names the handler method and only appears in the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    // Kept so that unbind() can detach this listener later.
    viewIvClose = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms on the main
    // thread, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Both click views share one handler, so onclick has to tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.mRelativeLayout, "method 'onclick'");
    viewRelativeLayout = view;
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
    BottomQuestionCardDialog target = this.target;
    // A second unbind() finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even a partial failure below leaves the binding
    // marked as spent.
    this.target = null;

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mConstraintLayout = null;
    target.mLinearLayout1 = null;
    target.mRlWrongAnswer = null;
    target.mRlAnswer = null;
    target.mRlAnswered = null;
    target.mRlNotAnswered = null;
    target.mView = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mView4 = null;
    target.mView5 = null;
    target.mView6 = null;
    target.mView7 = null;
    target.mView8 = null;
    target.mView9 = null;
    target.mView10 = null;
    target.mTextView = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;
    target.mTextView5 = null;
    target.EyeView = null;

    // The anonymous listeners capture the dialog, so removing them keeps the views from holding
    // the dialog after unbind.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRelativeLayout.setOnClickListener(null);
    viewRelativeLayout = null;
  }
}
