/*
 * Scales ViewPager pages so the centered page is full size and its neighbors shrink to 85%.
 */
package education.comzechengeducation.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 画廊效果: 当前页原大，左右两页缩小
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position: 当前页为0，左右一页为-1、1
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        // Position 0.5 gives 1 - 0.5 * 0.15 = 0.925. At 1 or beyond, the floor keeps the scale at
        // 0.85. Both axes get the same factor, so the aspect ratio is kept.
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
