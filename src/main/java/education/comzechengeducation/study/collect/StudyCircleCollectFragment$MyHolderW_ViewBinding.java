/*
 * Copies the six view references of a MyHolderW list item into the holder's fields, and later
 * clears them. The constructor looks up each view by id under the given root view, checks that it
 * exists and has the field's type, and keeps the holder as its target. unbind nulls the same six
 * fields and drops the target, so it can succeed only once.
 */
package education.comzechengeducation.study.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import education.comzechengeducation.R;
import education.comzechengeducation.widget.RoundImageView;

public class StudyCircleCollectFragment$MyHolderW_ViewBinding implements Unbinder {
  private StudyCircleCollectFragment.MyHolderW target;

  @UiThread
  public StudyCircleCollectFragment$MyHolderW_ViewBinding(StudyCircleCollectFragment.MyHolderW target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type. The quoted field name is what appears in that message.
    target.mRightCoverIcon = Utils.findRequiredViewAsType(source, R.id.right_cover_icon, "field 'mRightCoverIcon'", RoundImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSecondLabelName = Utils.findRequiredViewAsType(source, R.id.tv_second_label_name, "field 'mTvSecondLabelName'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCircleCollectFragment.MyHolderW target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightCoverIcon = null;
    target.mTvTitle = null;
    target.mTvSecondLabelName = null;
    target.mTvReadCount = null;
    target.mTvCommentCount = null;
    target.mIvSelect = null;
  }
}
