/*
 * Waits out one countdown for a row of the offline course list, then fades out that row's teacher
 * cover. CoverFadeListener takes over when the fade ends, swaps the picture and fades it back in.
 * Both share imageIndex, which counts the swaps done so far.
 */
package education.comzechengeducation.home;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import education.comzechengeducation.R;

/**
 * 线下课程的图片切换效果
 */
class CoverCountdownTimer extends CountDownTimer {
    /**
     * Starts at 0, so the first swap shows the teacher at index 1.
     */
    int imageIndex = 0;
    final JiNengHomeFragment.OfflineAdapter adapter;
    final int position;
    final JiNengHomeFragment.MyOfflineHolder holder;

    CoverCountdownTimer(JiNengHomeFragment.OfflineAdapter offlineAdapter, long millisInFuture, long countDownInterval, int position, JiNengHomeFragment.MyOfflineHolder holder) {
        super(millisInFuture, countDownInterval);
        this.adapter = offlineAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onFinish() {
        Animation fadeout = AnimationUtils.loadAnimation(this.adapter.fragment.getActivity(), R.anim.dd_mask_out_500);
        fadeout.setAnimationListener(new CoverFadeListener(this));
        this.holder.mImageTeacherCover.startAnimation(fadeout);
    }

    /**
     * Ticks do nothing; only reaching the end of millisInFuture starts the fade.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
