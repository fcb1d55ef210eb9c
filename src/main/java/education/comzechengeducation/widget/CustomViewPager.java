/*
 * Sizes the pager to the height saved for its current page rather than to its children. Callers
 * store heights per position with addHeight, then call resetHeight when the page changes.
 * resetHeight stores the page index and updates the layout params; onMeasure reads that index and
 * forces an exact height from the stored map.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import education.comzechengeducation.util.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 按当前页面保存的高度设置自身高度的 ViewPager
 */
public class CustomViewPager extends ViewPager {
    /**
     * Maps page position to its saved pixel height.
     */
    private Map<Integer, Integer> map = new HashMap<Integer, Integer>(2);
    /**
     * Maps page position to a load flag; it is written only by the three-argument addHeight.
     */
    private Map<Integer, Integer> isLoad = new HashMap<Integer, Integer>(2);
    private int currentPage = 0;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    /**
     * 保存页面高度
     *
     * @param position <p>
     */
    public void addHeight(int position, int height) {
        map.put(position, height);
    }

    /**
     * 获取页面高度
     *
     * @param position <p>
     */
    public int getHeight(int position) {
        // This compares against the entry count, not the keys. With heights saved for positions 0
        // and 1, asking for position 2 returns 0.
        if (map.size() <= position) {
            return 0;
        }
        return map.get(position);
    }

    /**
     * 获取页面加载状态
     *
     * @param position <p>
     */
    public int isLoad(int position) {
        if (isLoad.size() <= position) {
            return 0;
        }
        return isLoad.get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int h = currentPage;
        // A page at or beyond the entry count is measured with height 0. A stored null or 0 falls
        // back to the screen's long side, and any other value is used as stored.
        if (map.size() > h) {
            if (map.get(h) == null) {
                height = DeviceUtil.getScreenLongSide();
            } else if (map.get(h) == 0) {
                height = DeviceUtil.getScreenLongSide();
            } else {
                height = map.get(h);
            }
        }
        // EXACTLY makes the pager take this height no matter what its pages measure.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 重置高度
     *
     * @param currentPage <p>
     */
    public void resetHeight(int currentPage) {
        // Any exception, such as layout params that are not MarginLayoutParams, is printed and
        // leaves the height unchanged.
        try {
            this.currentPage = currentPage;
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
            if (map.size() > this.currentPage) {
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, map.get(currentPage));
                } else {
                    // A stored 0 becomes the screen's long side, matching onMeasure.
                    layoutParams.height = map.get(currentPage) == 0 ? DeviceUtil.getScreenLongSide() : map.get(currentPage);
                }
                setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This records the height and load state together, which isLoad() later reads.
     */
    public void addHeight(int position, int height, int load) {
        map.put(position, height);
        isLoad.put(position, load);
    }
}
