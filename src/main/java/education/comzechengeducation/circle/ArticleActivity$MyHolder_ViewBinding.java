/*
 * Connects each of the sixteen view fields of ArticleActivity.MyHolder to a child of one inflated
 * comment row, and clears those fields again on unbind. The constructor looks up every view by id
 * inside source and casts it to the field's type. It keeps the holder so that unbind knows whose
 * fields to null. A binding is meant to be unbound once: a second unbind throws.
 */
package education.comzechengeducation.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import education.comzechengeducation.R;

public class ArticleActivity$MyHolder_ViewBinding implements Unbinder {
  /**
   * Row whose fields were filled in. It is null once unbind has run, which is how a repeated call
   * is detected.
   */
  private ArticleActivity.MyHolder holder;

  @UiThread
  public ArticleActivity$MyHolder_ViewBinding(ArticleActivity.MyHolder target, View source) {
    this.holder = target;

    // The row has its own mConstraintLayout, separate from the activity field of the same name;
    // both use R.id.mConstraintLayout but are searched in different view trees.
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mIvAuthorFabulousIcon = Utils.findRequiredViewAsType(source, R.id.iv_author_fabulous_icon, "field 'mIvAuthorFabulousIcon'", ImageView.class);
    target.mIvUserFabulousIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_fabulous_icon, "field 'mIvUserFabulousIcon'", ImageView.class);
    target.mLlAuthorFabulous = Utils.findRequiredViewAsType(source, R.id.ll_author_fabulous, "field 'mLlAuthorFabulous'", LinearLayout.class);
    target.mLlUserFabulous = Utils.findRequiredViewAsType(source, R.id.ll_user_fabulous, "field 'mLlUserFabulous'", LinearLayout.class);
    target.mIvXunzhangIcon = Utils.findRequiredViewAsType(source, R.id.iv_xunzhang_icon, "field 'mIvXunzhangIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'mTvReleaseTime'", TextView.class);
    target.mTvUserFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fabulous_count, "field 'mTvUserFabulousCount'", TextView.class);
    target.mTvAuthorFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_author_fabulous_count, "field 'mTvAuthorFabulousCount'", TextView.class);
    target.mTvUserComment = Utils.findRequiredViewAsType(source, R.id.tv_user_comment, "field 'mTvUserComment'", TextView.class);
    target.mTvAuthorComment = Utils.findRequiredViewAsType(source, R.id.tv_author_comment, "field 'mTvAuthorComment'", TextView.class);
    target.mAnimationUser = Utils.findRequiredViewAsType(source, R.id.animation_user, "field 'mAnimationUser'", LottieAnimationView.class);
    target.mAnimationAuthor = Utils.findRequiredViewAsType(source, R.id.animation_author, "field 'mAnimationAuthor'", LottieAnimationView.class);
    target.mIvCourseVipAngleMark = Utils.findRequiredViewAsType(source, R.id.iv_course_vip_angle_mark, "field 'mIvCourseVipAngleMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity.MyHolder target = this.holder;
    // A second call, or a call after the holder reference was dropped, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first, then nulling the view fields, lets neither object keep the row's
    // views reachable.
    this.holder = null;

    target.mConstraintLayout = null;
    target.mIvUserIcon = null;
    target.mIvAuthorFabulousIcon = null;
    target.mIvUserFabulousIcon = null;
    target.mLlAuthorFabulous = null;
    target.mLlUserFabulous = null;
    target.mIvXunzhangIcon = null;
    target.mTvUserName = null;
    target.mTvReleaseTime = null;
    target.mTvUserFabulousCount = null;
    target.mTvAuthorFabulousCount = null;
    target.mTvUserComment = null;
    target.mTvAuthorComment = null;
    target.mAnimationUser = null;
    target.mAnimationAuthor = null;
    target.mIvCourseVipAngleMark = null;
  }
}
