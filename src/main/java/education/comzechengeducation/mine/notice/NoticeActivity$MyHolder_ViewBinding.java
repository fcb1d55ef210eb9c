/*
 * Finds the notice row's title, time, content, marker and clickable container views by id inside
 * the row view and stores them in the holder's fields. unbind later nulls the same fields.
 */
package education.comzechengeducation.mine.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class NoticeActivity$MyHolder_ViewBinding implements Unbinder {
  private NoticeActivity.MyHolder target;

  @UiThread
  public NoticeActivity$MyHolder_ViewBinding(NoticeActivity.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException naming the field if the id is
    // absent from the row layout or the view has another type. So a layout change that drops or
    // retypes one of these ids breaks row creation at once.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
    target.mTvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mTvNoticeContent'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity.MyHolder target = this.target;
    // Unbinding works once only; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTvNoticeTitle = null;
    target.mTvNoticeTime = null;
    target.mTvNoticeContent = null;
    target.mView = null;
  }
}
