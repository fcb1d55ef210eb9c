/*
 * Pager indicator title that keeps its parent's colour transition and also scales itself: 1.2 when
 * selected, 1 when not, and linearly in between while the pager is swiped.
 */
package education.comzechengeducation.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 指示器标题: 颜色随滑动渐变，选中的标题放大
 */
public class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float SELECTED_SCALE = 1.2f;

    public SelectBigPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(SELECTED_SCALE);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Shrinks from 1.2 toward 1 as leavePercent goes from 0 to 1; at 0.5 the scale is 1.2 -
        // 0.2 * 0.5 = 1.1.
        setScale(SELECTED_SCALE + (1f - SELECTED_SCALE) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from 1 toward 1.2; at enterPercent 0.5 it is 1.1.
        setScale(1f + (SELECTED_SCALE - 1f) * enterPercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
