/*
 * A CountDownTimer whose only work is in onFinish. When the delay passes, it starts the outgoing
 * animation on the holder's cover image. It hands itself to CoverFadeOutListener, which reads its
 * adapter, position and holder and advances its cycleIndex.
 */
package education.comzechengeducation.study.collect;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import education.comzechengeducation.R;

final class CoverFadeTimer extends CountDownTimer {
    /**
     * Count of cover changes so far. CoverFadeOutListener increments it and takes it modulo the
     * teacher count.
     */
    int cycleIndex = 0;
    final CourseCollectFragment.MyOfflineHolder holder;
    final int position;
    final CourseCollectFragment.CourseListAdapter adapter;

    CoverFadeTimer(CourseCollectFragment.CourseListAdapter adapter, long millisInFuture, long countDownInterval, int position, CourseCollectFragment.MyOfflineHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        Animation cycleAnimationOut = AnimationUtils.loadAnimation(adapter.fragment.getActivity(), R.anim.dd_mask_out_500);
        cycleAnimationOut.setAnimationListener(new CoverFadeOutListener(this));
        holder.mImageTeacherCover
                .startAnimation(cycleAnimationOut);
    }
}
