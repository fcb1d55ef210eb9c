/*
 * Looks up the seven views of HomeWorkTopActivity's layout by id and assigns them to its fields.
 * Binding fails with the field name if any view is absent or of another type. unbind() nulls all
 * the fields and rejects a second call by clearing its stored target first.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeWorkTopActivity_ViewBinding implements Unbinder {
  private HomeWorkTopActivity target;

  @UiThread
  public HomeWorkTopActivity_ViewBinding(HomeWorkTopActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once
    // setContentView has run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWorkTopActivity_ViewBinding(HomeWorkTopActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mClNotContent = Utils.findRequiredViewAsType(source, R.id.cl_not_content, "field 'mClNotContent'", ConstraintLayout.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mIvUserName'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvRankNoAndScore = Utils.findRequiredViewAsType(source, R.id.tv_rank_no_and_score, "field 'mTvRankNoAndScore'", TextView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes the check above throw on a repeated
    // unbind.
    this.target = null;

    target.mRecyclerView = null;
    target.mClNotContent = null;
    target.mIvUserHead = null;
    target.mIvUserName = null;
    target.mTvCourseName = null;
    target.mTvRankNoAndScore = null;
    target.mRelativeLayout1 = null;
  }
}
