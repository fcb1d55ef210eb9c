/*
 * Hooks the end of a teacher cover animation. It reads the card position and holder from the
 * CoverFadeListener's timer, checks that card's teacher count in the fragment's offlineList, and
 * may start the holder's countDownTimer again.
 */
package education.comzechengeducation.home;

import android.view.animation.Animation;

/**
 * @describe 给动画添加监听
 */
class TeacherListAnimationListener implements Animation.AnimationListener {

    final CoverFadeListener coverFadeListener;

    TeacherListAnimationListener(CoverFadeListener coverFadeListener) {
        this.coverFadeListener = coverFadeListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Position and holder are read from the timer when the animation ends, not when this
        // listener was created.
        int p = coverFadeListener.timer.position;
        JiNengHomeFragment.MyOfflineHolder holder = coverFadeListener.timer.holder;
        // Only keep cycling when the offline item has more than one teacher
        if (coverFadeListener.timer.adapter.fragment.offlineList.get(p).getTeacherList().size() > 1) {
            holder.countDownTimer.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
