/*
 * Restarts the holder's cover timer when the incoming cover animation ends, which closes the loop
 * begun by CoverFadeTimer.
 */
package education.comzechengeducation.study.collect;

import android.view.animation.Animation;


final class CoverFadeInListener implements Animation.AnimationListener {
    final CoverFadeOutListener listener;

    CoverFadeInListener(CoverFadeOutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The timer restarts only when the item has more than one teacher. With zero or one, the cover
     * stays as it is and the loop stops.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //开始定时任务
        if (listener.timer.adapter.fragment.courseList
                .get(this.listener.timer.position).getTeacherList().size() > 1) {
            listener.timer.holder.countDownTimer.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
