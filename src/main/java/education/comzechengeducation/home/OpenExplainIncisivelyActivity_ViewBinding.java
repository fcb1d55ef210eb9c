/*
 * Connects OpenExplainIncisivelyActivity's annotated view fields and its tv_kefu click handler to
 * the views under a given root, and undoes that connection in unbind. The constructor that takes
 * only the activity uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequired…, which throws an exception naming the field when a view id is missing from
 * the layout.
 */
package education.comzechengeducation.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.TitleView;
import education.comzechengeducation.widget.loadrecyclerview.RlmScrollView;

public class OpenExplainIncisivelyActivity_ViewBinding implements Unbinder {
  private OpenExplainIncisivelyActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewKefu;

  @UiThread
  public OpenExplainIncisivelyActivity_ViewBinding(OpenExplainIncisivelyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenExplainIncisivelyActivity_ViewBinding(final OpenExplainIncisivelyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", RlmScrollView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRecyclerViewPrivilege = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewPrivilege, "field 'mRecyclerViewPrivilege'", RecyclerView.class);
    target.mRecyclerViewProblem = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewProblem, "field 'mRecyclerViewProblem'", RecyclerView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.mTextView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.mTextView2, "field 'mTextView2'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onclick'");
    viewKefu = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenExplainIncisivelyActivity target = this.target;
    // Unbinding twice is an error: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mTitleView = null;
    target.mRecyclerViewPrivilege = null;
    target.mRecyclerViewProblem = null;
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvQuestionTime = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTvSubmit = null;

    // Detaching the listener drops its reference to the activity held in target.
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
