/*
 * Finds the icon, title and description views in one privilege row and stores them into its
 * holder. unbind clears them again and throws if it is called a second time. The holder's
 * constructor creates this binding for each inflated item view.
 */
package education.comzechengeducation.question.open.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class QuestionPrivilegeAdapter$QuestionPrivilegeHolder_ViewBinding implements Unbinder {
  private QuestionPrivilegeAdapter.QuestionPrivilegeHolder holder;

  @UiThread
  public QuestionPrivilegeAdapter$QuestionPrivilegeHolder_ViewBinding(QuestionPrivilegeAdapter.QuestionPrivilegeHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the row layout lacks this id or the view is not an ImageView. The quoted text
    // names the field in the error.
    holder.mIvcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvcon'", ImageView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mTvContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPrivilegeAdapter.QuestionPrivilegeHolder holder = this.holder;
    // Once holder is nulled below, any later call fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvcon = null;
    holder.mTvTitle = null;
    holder.mTvContext = null;
  }
}
