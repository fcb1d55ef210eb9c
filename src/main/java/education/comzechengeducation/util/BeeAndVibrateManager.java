/*
 * Plays short feedback tones for right and wrong answers, and also vibrates on wrong ones. Each
 * tone creates a fresh ToneGenerator and schedules its release on the main looper shortly after
 * the tone ends.
 */
package education.comzechengeducation.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 答题音效: 答对响一声，答错响提示音并震动
 */
public class BeeAndVibrateManager {

    private static final int TONE_DURATION = 150;
    private static final long VIBRATE_DURATION = 200;

    public static void playRight(Context context) {
        playTone(ToneGenerator.TONE_PROP_BEEP);
    }

    public static void playWrong(Context context) {
        playTone(ToneGenerator.TONE_PROP_NACK);
        // Some devices have no vibrator, hence the null and hasVibrator checks before vibrating.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private static void playTone(int tone) {
        try {
            // Volume 80 is on ToneGenerator's 0 to 100 scale. The constructor throws
            // RuntimeException when no audio channel is available, and the catch below handles
            // that.
            final ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            generator.startTone(tone, TONE_DURATION);
            // Release waits 50 ms past the 150 ms tone, 200 ms in all, so the tone is not cut
            // short. The generator is released even though no one else holds it.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    generator.release();
                }
            }, TONE_DURATION + 50);
        } catch (RuntimeException e) {
            // 没有可用的音频通道时不响
            e.printStackTrace();
        }
    }
}
