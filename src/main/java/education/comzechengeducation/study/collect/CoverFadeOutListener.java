/*
 * Handles the end of the outgoing cover animation. It advances the timer's shared cycleIndex and
 * shows the next teacher's poster in mImageTeacherCover. It then plays the incoming animation,
 * with a CoverFadeInListener chained to this listener.
 */
package education.comzechengeducation.study.collect;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import education.comzechengeducation.R;
import education.comzechengeducation.util.GlideUtils;

final class CoverFadeOutListener implements Animation.AnimationListener {
    final CoverFadeTimer timer;

    CoverFadeOutListener(CoverFadeTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //更改图片位置
        timer.cycleIndex++;
        // The empty check keeps the modulo below from dividing by zero. With no teachers the image
        // is left as it is, but the incoming animation still plays.
        if (!timer.adapter.fragment.courseList.get(this.timer.position).getTeacherList().isEmpty()) {
            // The index wraps with modulo: for three teachers, cycleIndex values 1, 2 and 3 pick
            // teachers 1, 2 and 0.
            GlideUtils.loadUrl(
                    timer.adapter.fragment.courseList
                            .get(this.timer.position)
                            .getTeacherList().get(this.timer.cycleIndex
                            % timer.adapter.fragment.courseList
                            .get(this.timer.position).getTeacherList().size()).getPosterAuxIcon(),
                    timer.holder.mImageTeacherCover
            );
        }
        Animation cycleAnimationIn = AnimationUtils.loadAnimation(timer.adapter.fragment.getActivity(), R.anim.dd_mask_in_500);
        //设置动画监听器
        cycleAnimationIn.setAnimationListener(new CoverFadeInListener(this));
        //开始动画
        timer.holder.mImageTeacherCover
                .startAnimation(cycleAnimationIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
