package education.comzechengeducation.home;

import android.view.animation.Animation;

/**
 * Restarts the cover timer once the new teacher image has faded in, as long as there is more than one teacher.
 */
class TeacherCoverFadeInListener implements Animation.AnimationListener{
    final TeacherCoverFadeOutListener fadeOutListener;

    TeacherCoverFadeInListener(TeacherCoverFadeOutListener fadeOutListener) {
        this.fadeOutListener = fadeOutListener;
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Closes the rotation loop. With one teacher or none, the timer is not restarted, so the cover
     * stays on the image shown last.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (fadeOutListener.timer.position < fadeOutListener.timer.adapter.fragment.subjectItems.size()
                && fadeOutListener.timer.adapter.fragment.subjectItems.get(fadeOutListener.timer.position).getOfflineList().getTeacherList().size()>1){
            fadeOutListener.timer.holder.countDownTimer.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
