/*
 * Looks up the five views of a QuestionPrivilegeHolder item by id, checks each against its
 * expected widget type, and stores them in the holder's fields; unbind later clears those fields.
 * The binder keeps the holder only between construction and unbind, and unbind may run once.
 */
package education.comzechengeducation.home.open.apadter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;

public class CourseOpenVipAdapter$QuestionPrivilegeHolder_ViewBinding implements Unbinder {
  private CourseOpenVipAdapter.QuestionPrivilegeHolder holder;

  @UiThread
  public CourseOpenVipAdapter$QuestionPrivilegeHolder_ViewBinding(
      CourseOpenVipAdapter.QuestionPrivilegeHolder holder, View source) {
    this.holder = holder;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view has a
    // different class, and names the quoted field in the message, so a layout that drops one of
    // these ids fails here at bind time.
    holder.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    holder.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'mTvQuestionTitle'", TextView.class);
    holder.mTvQuestionPrice = Utils.findRequiredViewAsType(source, R.id.tv_question_price, "field 'mTvQuestionPrice'", TextView.class);
    holder.mTvQuestionOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_question_original_price, "field 'mTvQuestionOriginalPrice'", TextView.class);
    holder.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling this.holder before clearing the fields makes a second unbind call throw
    // instead of silently doing nothing.
    CourseOpenVipAdapter.QuestionPrivilegeHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling each field lets the holder stop referencing the item's views.
    holder.mLinearLayout = null;
    holder.mTvQuestionTitle = null;
    holder.mTvQuestionPrice = null;
    holder.mTvQuestionOriginalPrice = null;
    holder.mTvRecommend = null;
  }
}
