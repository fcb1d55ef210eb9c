/*
 * Counts down and, when it finishes, starts a fade-out on an offline item's teacher cover image.
 * TeacherCoverFadeOutListener then reads this object's fields and bumps teacherIndex to pick the
 * next image.
 */
package education.comzechengeducation.home;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import education.comzechengeducation.R;

/**
 * When finished, fades out the current teacher cover of an offline course item so the next one can be shown.
 */
class TeacherCoverTimer extends CountDownTimer {
    final ChildHomeFragment.HomeAdapter adapter;
    final int position;
    /**
     * Starts at 0 and is only ever increased, by the fade-out listener. The teacher shown is this
     * value modulo the list size.
     */
    int teacherIndex;
    final ChildHomeFragment.MyOfflineHolder holder;

    TeacherCoverTimer(ChildHomeFragment.HomeAdapter adapter, long millisInFuture, long countDownInterval, int position, ChildHomeFragment.MyOfflineHolder holder) {
        super(millisInFuture, countDownInterval);
        teacherIndex = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Nothing happens on each tick, so countDownInterval does not affect behaviour.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(adapter.fragment.getActivity(), R.anim.dd_mask_out_500);
        fadeOutAnimation.setAnimationListener(new TeacherCoverFadeOutListener(this));
        holder.mImageTeacherCover.startAnimation(fadeOutAnimation);
    }
}
