/*
 * Binds the title, count, describe and action TextViews of a statistics row to a
 * StudyDataDayFragment.MyStatisticsHolder by id, and unbind nulls all four after clearing the
 * stored holder. The ids tv_title, tv_count and tv_describe are the same ones the overview holder
 * binding uses; each is resolved only within its own row view.
 */
package education.comzechengeducation.mine.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class StudyDataDayFragment$MyStatisticsHolder_ViewBinding implements Unbinder {
  private StudyDataDayFragment.MyStatisticsHolder target;

  @UiThread
  public StudyDataDayFragment$MyStatisticsHolder_ViewBinding(StudyDataDayFragment.MyStatisticsHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyDataDayFragment.MyStatisticsHolder target = this.target;
    // Clearing target before the fields means a second call hits the null check and throws rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mTvDescribe = null;
    target.mTvAction = null;
  }
}
