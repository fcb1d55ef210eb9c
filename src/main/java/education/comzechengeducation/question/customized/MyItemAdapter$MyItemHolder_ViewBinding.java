/*
 * Links a MyItemHolder to its card view. The constructor finds the progress ring, the title, the
 * count text, two buttons and a plain view by id under the given root, and assigns them to the
 * holder. unbind drops its target first and then nulls all six fields, failing on any second call.
 */
package education.comzechengeducation.question.customized;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CircleProgress;

public class MyItemAdapter$MyItemHolder_ViewBinding implements Unbinder {
  private MyItemAdapter.MyItemHolder target;

  @UiThread
  public MyItemAdapter$MyItemHolder_ViewBinding(MyItemAdapter.MyItemHolder target, View source) {
    this.target = target;

    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'circleProgressView'", CircleProgress.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMunber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvMunber'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mBtnSeeResult = Utils.findRequiredViewAsType(source, R.id.btn_see_result, "field 'mBtnSeeResult'", Button.class);
    // This last view is fetched as a plain View with no type check, since the holder only toggles
    // its visibility.
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyItemAdapter.MyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later unbind throw instead of running a second time.
    this.target = null;

    target.circleProgressView = null;
    target.mTvTitle = null;
    target.mTvMunber = null;
    target.mBtnSubmit = null;
    target.mBtnSeeResult = null;
    target.mView = null;
  }
}
