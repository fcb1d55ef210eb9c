/*
 * Lays out RecyclerView items in one horizontal row and scrolls them sideways; with looping on,
 * position 0 follows the last item and the last item precedes 0, so scrolling never ends.
 * onLayoutChildren fills from x=0 until the width is covered. scrollHorizontallyBy asks fill to
 * add items on the side being revealed, shifts every child by the distance fill allows, then
 * recycles children that are wholly off screen. Child index order always matches left-to-right
 * screen order, which fill relies on when it reads child 0 and the last child.
 */
package education.comzechengeducation.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向排列的LayoutManager，开启循环后最后一项后面接着第一项，可以一直滚动
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Read only inside fill, so a change takes effect on the next scroll; when false, scrolling
     * stops at the first and last item.
     */
    private boolean mLooperEnable;

    public LooperLayoutManager(boolean looperEnable) {
        mLooperEnable = looperEnable;
    }

    public void setLooperEnable(boolean looperEnable) {
        mLooperEnable = looperEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pre-layout pass is skipped, and with no items there is nothing to place.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        // Every child is scrapped and the row is rebuilt from position 0 at x=0, so each full
        // layout resets the scroll position to the first item.
        detachAndScrapAttachedViews(recycler);
        int left = 0;
        // Stops after the first item whose left edge passes the width; e.g. width 1000 and items
        // 300 wide places items at 0, 300, 600 and 900, then left is 1200 and the loop ends.
        for (int i = 0; i < getItemCount() && left <= getWidth(); i++) {
            left += layoutItem(recycler, i, left, false);
        }
    }

    /**
     * 在left处(或toStart时以left为右边)放第position项，返回它的宽度
     */
    private int layoutItem(RecyclerView.Recycler recycler, int position, int left, boolean toStart) {
        View view = recycler.getViewForPosition(position);
        if (toStart) {
            // Inserting at index 0 when prepending keeps child order equal to screen order.
            addView(view, 0);
        } else {
            addView(view);
        }
        // Height comes from the item's own measured height, and top is always 0.
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        // With toStart the left argument is the right edge, so the view spans left-width to left.
        int start = toStart ? left - width : left;
        layoutDecorated(view, start, 0, start + width, getDecoratedMeasuredHeight(view));
        return width;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // fill may return less than dx when looping is off, and only that amount is applied and
        // reported, which tells RecyclerView the row hit its edge.
        int travel = fill(dx, recycler);
        // Positive dx moves content left, hence the negated offset.
        offsetChildrenHorizontal(-travel);
        // Runs after the offset so views pushed out by this scroll are the ones removed.
        recycleHidden(recycler);
        return travel;
    }

    /**
     * 按滚动方向补上将要露出的项，返回实际能滚动的距离(不循环时到头为止)
     */
    private int fill(int dx, RecyclerView.Recycler recycler) {
        // dx > 0 reveals content on the right: append items until the last child's right edge,
        // after moving, still reaches the width.
        if (dx > 0) {
            while (true) {
                View last = getChildAt(getChildCount() - 1);
                int right = getDecoratedRight(last);
                // e.g. width 1000, last right edge 1100, dx 50: 1050 >= 1000, so the full dx is
                // allowed without adding items.
                if (right - dx >= getWidth()) {
                    return dx;
                }
                int next = getPosition(last) + 1;
                if (next >= getItemCount()) {
                    if (!mLooperEnable) {
                        // Stops with the last item flush to the right edge; e.g. right 1100 and dx
                        // 300 returns 100, and a right edge already at or inside the width returns
                        // 0.
                        return Math.max(0, Math.min(dx, right - getWidth()));
                    }
                    next = 0;
                }
                // A zero-width item would never advance the right edge, so the loop would not end;
                // returning dx breaks out.
                if (layoutItem(recycler, next, right, false) == 0) {
                    return dx;
                }
            }
        }
        // dx < 0 reveals content on the left: prepend items until the first child's left edge,
        // after moving, is at or left of 0.
        while (true) {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            if (left - dx <= 0) {
                return dx;
            }
            int previous = getPosition(first) - 1;
            if (previous < 0) {
                if (!mLooperEnable) {
                    // e.g. left -40 and dx -100 returns -40, bringing the first item flush to 0; a
                    // left edge at or right of 0 returns 0.
                    return Math.min(0, Math.max(dx, left));
                }
                previous = getItemCount() - 1;
            }
            if (layoutItem(recycler, previous, left, true) == 0) {
                return dx;
            }
        }
    }

    private void recycleHidden(RecyclerView.Recycler recycler) {
        // Walks backwards so removing a child does not shift the indices still to visit; a view
        // touching an edge exactly is kept.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (getDecoratedRight(view) < 0 || getDecoratedLeft(view) > getWidth()) {
                removeAndRecycleView(view, recycler);
            }
        }
    }
}
