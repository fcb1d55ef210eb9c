/*
 * Binds a good-course row's RecyclerView and five TextViews onto
 * ChildHomeFragment.MyGoodCourseHolder from a root view, and releases them on unbind.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class ChildHomeFragment$MyGoodCourseHolder_ViewBinding implements Unbinder {
  private ChildHomeFragment.MyGoodCourseHolder target;

  /**
   * The holder is stored before the lookups. If any required ID under source is missing or has
   * another type, ButterKnife throws at that lookup and the fields after it stay unset.
   */
  @UiThread
  public ChildHomeFragment$MyGoodCourseHolder_ViewBinding(
      ChildHomeFragment.MyGoodCourseHolder target, View source) {
    this.target = target;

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
    // Unbind is single-use. The first call nulls the stored holder and all six fields, and any
    // later call finds target null and throws IllegalStateException.
    ChildHomeFragment.MyGoodCourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mTextSource = null;
    target.mTextLiveTime = null;
    target.mTvNumber = null;
    target.mTvMoney = null;
  }
}
