/*
 * Assigns the five views of a ranking row to a HomeWorkTopActivity.MyHolder by looking each id up
 * under the row's root view, and unbind() sets the same fields back to null. unbind() works only
 * once: it clears the stored target first, so a second call fails the null check.
 */
package education.comzechengeducation.question.mating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class HomeWorkTopActivity$MyHolder_ViewBinding implements Unbinder {
  private HomeWorkTopActivity.MyHolder target;

  @UiThread
  public HomeWorkTopActivity$MyHolder_ViewBinding(HomeWorkTopActivity.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent from source or the view
    // is not of the requested class.
    target.mTvRankingTop = Utils.findRequiredViewAsType(source, R.id.tv_ranking_top, "field 'mTvRankingTop'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'mTvTimeConsuming'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkTopActivity.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRankingTop = null;
    target.mTvUserName = null;
    target.mTvTimeConsuming = null;
    target.mTvScore = null;
    target.mIvUserHead = null;
  }
}
