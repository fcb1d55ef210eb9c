/*
 * Assigns the seven view fields of JiNengHomeFragment.MyGoodCourseHolder from a course item layout
 * and sets them all back to null in unbind. The fields cover a ConstraintLayout container, an
 * inner RecyclerView, and five text views for title, source, live time, number and money. unbind
 * can run only once per binding, because it checks and then clears the stored target.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class JiNengHomeFragment$MyGoodCourseHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyGoodCourseHolder target;

  @UiThread
  public JiNengHomeFragment$MyGoodCourseHolder_ViewBinding(JiNengHomeFragment.MyGoodCourseHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first id missing from source aborts the constructor, which
    // leaves earlier fields set and later ones unassigned.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTextSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'mTextSource'", TextView.class);
    target.mTextLiveTime = Utils.findRequiredViewAsType(source, R.id.text_live_time, "field 'mTextLiveTime'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyGoodCourseHolder target = this.target;
    // Double-unbind guard: target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTextSource = null;
    target.mTextLiveTime = null;
    target.mTvNumber = null;
    target.mTvMoney = null;
  }
}
