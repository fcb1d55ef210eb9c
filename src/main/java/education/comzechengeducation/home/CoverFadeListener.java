/*
 * Runs when a cover's fade-out ends. It advances the shared imageIndex on its CoverCountdownTimer,
 * loads the next teacher poster into the same ImageView, and starts a fade-in watched by a
 * TeacherListAnimationListener.
 */
package education.comzechengeducation.home;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.home.CourseTeacherList;
import education.comzechengeducation.util.GlideUtils;

import java.util.ArrayList;

/**
 * 线下课程讲师封面淡出动画的监听器，结束后切换到下一张图片并淡入
 */
class CoverFadeListener implements Animation.AnimationListener {
    final CoverCountdownTimer timer;

    CoverFadeListener(CoverCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The index is raised before it is used, even when the list is empty; with three teachers
        // the modulo makes the shown indexes run 1, 2, 0, 1.
        this.timer.imageIndex++;
        // 只做循环显示图片使用
        if (!this.timer.adapter.fragment.offlineList.get(this.timer.position).getTeacherList().isEmpty()) {
            ArrayList<CourseTeacherList> mteacherList = this.timer.adapter.fragment.offlineList.get(this.timer.position).getTeacherList();
            GlideUtils.loadUrl(mteacherList.get(this.timer.imageIndex % this.timer.adapter.fragment.offlineList.get(this.timer.position).getTeacherList().size()).getPosterAuxIcon(), this.timer.holder.mImageTeacherCover);
        }
        Animation fadein = AnimationUtils.loadAnimation(this.timer.adapter.fragment.getActivity(), R.anim.dd_mask_in_500);
        fadein.setAnimationListener(new TeacherListAnimationListener(this));
        this.timer.holder.mImageTeacherCover.startAnimation(fadein);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
