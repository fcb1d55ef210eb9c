/*
 * Binds the three text views of BottomQuestionGoOnDialog and sends clicks on mView and
 * tv_question_go_on to its onClickListener. It follows the usual find-then-clear cycle. The
 * constructor looks up every view under the source root and throws if one is missing. unbind()
 * clears the fields and listeners and throws if it is called a second time.
 */
package education.comzechengeducation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class BottomQuestionGoOnDialog_ViewBinding implements Unbinder {
  private BottomQuestionGoOnDialog target;

  private View viewMView;

  private View viewGoOn;

  /**
   * Looks views up under the window's decor view, so the dialog's content must be set before this
   * runs.
   */
  @UiThread
  public BottomQuestionGoOnDialog_ViewBinding(BottomQuestionGoOnDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomQuestionGoOnDialog_ViewBinding(final BottomQuestionGoOnDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mTvQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tv_question_from, "field 'mTvQuestionFrom'", TextView.class);
    target.mTvQuestionExamination = Utils.findRequiredViewAsType(source, R.id.tv_question_examination, "field 'mTvQuestionExamination'", TextView.class);
    // Both click views call the same method, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.mView, "method 'onClickListener'");
    viewMView = view;
    // The debouncing listener drops quick repeat taps, so one tap dismisses or launches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_go_on, "method 'onClickListener'");
    viewGoOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomQuestionGoOnDialog target = this.target;
    // Guards against a double unbind: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionTitle = null;
    target.mTvQuestionFrom = null;
    target.mTvQuestionExamination = null;

    // Removing the listeners drops their captured reference to the dialog.
    viewMView.setOnClickListener(null);
    viewMView = null;
    viewGoOn.setOnClickListener(null);
    viewGoOn = null;
  }
}
