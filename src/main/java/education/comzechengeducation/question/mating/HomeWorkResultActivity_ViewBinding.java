/*
 * Binds HomeWorkResultActivity's views and its submit-button click, and clears them again in
 * unbind. Each lookup throws IllegalStateException if its id is missing or the view has the wrong
 * type. The button is not stored on the activity. It is kept only in btnSubmitView so that unbind
 * can detach its listener after nulling the activity's fields. unbind works once, and a second
 * call throws.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeWorkResultActivity_ViewBinding implements Unbinder {
  private HomeWorkResultActivity target;

  /**
   * Submit button kept only here so unbind can remove its click listener.
   */
  private View btnSubmitView;

  @UiThread
  public HomeWorkResultActivity_ViewBinding(HomeWorkResultActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkResultActivity_ViewBinding(final HomeWorkResultActivity target, View source) {
    this.target = target;

    target.mTvUserScore = Utils.findRequiredViewAsType(source, R.id.tv_user_score, "field 'mTvUserScore'", TextView.class);
    target.mTvScoreDetail = Utils.findRequiredViewAsType(source, R.id.tv_score_detail, "field 'mTvScoreDetail'", TextView.class);
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mTvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'mTvWrongCount'", TextView.class);
    target.mTvRightRatio = Utils.findRequiredViewAsType(source, R.id.tv_right_ratio, "field 'mTvRightRatio'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    View view;
    // Looked up only to attach the click; the debouncing listener forwards clicks to the
    // activity's onclick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserScore = null;
    target.mTvScoreDetail = null;
    target.mTvAnswerTime = null;
    target.mTvWrongCount = null;
    target.mTvRightRatio = null;
    target.mRecyclerView = null;
    target.mIvUserIcon = null;

    // Detaching the listener drops the last reference from the button back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
