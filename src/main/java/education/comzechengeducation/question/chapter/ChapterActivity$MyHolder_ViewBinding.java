/*
 * Binds the five views of one chapter row's holder from the row view and clears them again through
 * ButterKnife's Unbinder contract: the constructor fills the holder's fields, and unbind() nulls
 * them.
 */
package education.comzechengeducation.question.chapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.CircleProgress;

public class ChapterActivity$MyHolder_ViewBinding implements Unbinder {
  private ChapterActivity.MyHolder holder;

  @UiThread
  public ChapterActivity$MyHolder_ViewBinding(ChapterActivity.MyHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails at once if the row has no view with that id or the view has another type;
    // the quoted field name goes into that error message.
    holder.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    holder.circleProgressView = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'circleProgressView'", CircleProgress.class);
    holder.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mTvChapterTitle'", TextView.class);
    holder.mTvChapterComlete = Utils.findRequiredViewAsType(source, R.id.tv_chapter_complete, "field 'mTvChapterComlete'", TextView.class);
    holder.mTvChapterErr = Utils.findRequiredViewAsType(source, R.id.tv_chapter_err, "field 'mTvChapterErr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterActivity.MyHolder holder = this.holder;
    // A second unbind() throws, because the holder reference is dropped before the fields are
    // cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mConstraintLayout = null;
    holder.circleProgressView = null;
    holder.mTvChapterTitle = null;
    holder.mTvChapterComlete = null;
    holder.mTvChapterErr = null;
  }
}
