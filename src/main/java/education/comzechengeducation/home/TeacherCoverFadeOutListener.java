/*
 * Runs after a teacher cover has faded out. It advances the shared teacher index on the
 * TeacherCoverTimer, loads that teacher's poster into the holder's cover image, and starts the
 * fade-in whose listener may restart the holder's countdown, which closes the rotation loop.
 */
package education.comzechengeducation.home;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import education.comzechengeducation.R;
import education.comzechengeducation.util.GlideUtils;

/**
 * Swaps in the next teacher image after the fade-out and starts the fade-in.
 */
class TeacherCoverFadeOutListener implements Animation.AnimationListener{
    final TeacherCoverTimer timer;

    TeacherCoverFadeOutListener(TeacherCoverTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Skips the swap if the item list has shrunk to this timer's position or below, but the
        // fade-in below still runs.
        if (timer.position<timer.adapter.fragment.subjectItems.size()){
            timer.teacherIndex = timer.teacherIndex+1;
            if (!timer.adapter.fragment.subjectItems.get(timer.position).getOfflineList().getTeacherList().isEmpty()){
                // The index wraps by the list size: with three teachers the index goes 1, 2, 3 and
                // the posters shown are 1, 2, 0. An empty list leaves the image unchanged.
                GlideUtils.loadUrl(timer.adapter.fragment.subjectItems.get(timer.position).getOfflineList().getTeacherList().
                        get(timer.teacherIndex%timer.adapter.fragment.subjectItems.get(timer.position).getOfflineList().getTeacherList().size())
                        .getPosterAuxIcon(),timer.holder.mImageTeacherCover);
            }
        }

        // The fade-in starts even when no new image was loaded.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(timer.adapter.fragment.getActivity(), R.anim.dd_mask_in_500);
        fadeInAnimation.setAnimationListener(new TeacherCoverFadeInListener(this));
        timer.holder.mImageTeacherCover.startAnimation(fadeInAnimation);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
