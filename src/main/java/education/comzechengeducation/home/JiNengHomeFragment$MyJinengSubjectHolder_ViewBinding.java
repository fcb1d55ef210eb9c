/*
 * Looks up a subject RecyclerView and two text views, the subject name and its "more" label, under
 * the holder's item view, and stores them in JiNengHomeFragment.MyJinengSubjectHolder. unbind
 * clears the same three fields. The constructor runs on the UI thread, and unbind is allowed once
 * per binding.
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

public class JiNengHomeFragment$MyJinengSubjectHolder_ViewBinding implements Unbinder {
  private JiNengHomeFragment.MyJinengSubjectHolder target;

  @UiThread
  public JiNengHomeFragment$MyJinengSubjectHolder_ViewBinding(
      JiNengHomeFragment.MyJinengSubjectHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws from the lookup, and the error names the
    // quoted field.
    target.mRecyclerSubject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'mRecyclerSubject'", RecyclerView.class);
    target.mTextSubjectName = Utils.findRequiredViewAsType(source, R.id.text_subject_name, "field 'mTextSubjectName'", TextView.class);
    target.mTextSubjectMore = Utils.findRequiredViewAsType(source, R.id.text_subject_more, "field 'mTextSubjectMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiNengHomeFragment.MyJinengSubjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerSubject = null;
    target.mTextSubjectName = null;
    target.mTextSubjectMore = null;
  }
}
