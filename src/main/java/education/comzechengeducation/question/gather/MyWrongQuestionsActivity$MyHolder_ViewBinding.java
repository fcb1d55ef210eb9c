/*
 * Binds the title and count text views of one wrong-question list row to the fields of
 * MyWrongQuestionsActivity.MyHolder, and nulls them again on unbind.
 */
package education.comzechengeducation.question.gather;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class MyWrongQuestionsActivity$MyHolder_ViewBinding implements Unbinder {
  private MyWrongQuestionsActivity.MyHolder target;

  @UiThread
  public MyWrongQuestionsActivity$MyHolder_ViewBinding(MyWrongQuestionsActivity.MyHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row layout lacks the id or holds a view of another type there.
    target.mTvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'mTvChapterTitle'", TextView.class);
    target.mTvChapterCount = Utils.findRequiredViewAsType(source, R.id.tv_chapter_count, "field 'mTvChapterCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWrongQuestionsActivity.MyHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChapterTitle = null;
    target.mTvChapterCount = null;
  }
}
