package education.comzechengeducation.study.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades a month page out as it slides away, so two months never show at full strength at once.
 */
final class MonthPageTransformer implements ViewPager.PageTransformer {
    final TodayCourseActivity activity;

    MonthPageTransformer(TodayCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
    }
}
