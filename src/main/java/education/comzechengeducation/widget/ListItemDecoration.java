/*
 * Spaces RecyclerView items and paints the gaps: getItemOffsets reserves a bottom gap after every
 * item but the last, or in grid mode a right and bottom gap for all but the last column and row,
 * and onDraw fills those same rectangles by calling getItemOffsets again. The constructor chosen
 * sets the mode; with no color resource or a zero size, only space is left.
 */
package education.comzechengeducation.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: 列表每项下方一条分割线，或网格每格右方、下方的间隔
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    // 分割线左边留白(px)
    private int mInset;
    // 分割线(间隔)的高度(px)
    private int mSize;
    /**
     * Color resource id, resolved at draw time; 0 means nothing is painted.
     */
    private int mColorRes;
    // 网格的列数，0为列表
    private int mSpanCount;
    /**
     * A plain color int painted under each grid cell, not a resource id.
     */
    private int mBackgroundColor;

    /**
     * 只留间隔，不画线
     */
    public ListItemDecoration(int size) {
        mSize = size;
    }

    public ListItemDecoration(int inset, int size, int colorRes) {
        mInset = inset;
        mSize = size;
        mColorRes = colorRes;
    }

    /**
     * 网格: 格子底色backgroundColor，格与格之间size宽的colorRes色间隔
     */
    public ListItemDecoration(int backgroundColor, int spanCount, int size, int colorRes) {
        mBackgroundColor = backgroundColor;
        mSpanCount = spanCount;
        mSize = size;
        mColorRes = colorRes;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (mSpanCount > 0) {
            boolean lastColumn = position % mSpanCount == mSpanCount - 1;
            // With span 3 and 7 items the last row is 6/3 = 2, so item 6 gets no bottom gap while
            // item 4 (row 1, column 1) gets both gaps.
            boolean lastRow = position / mSpanCount == (count - 1) / mSpanCount;
            outRect.set(0, 0, lastColumn ? 0 : mSize, lastRow ? 0 : mSize);
        } else {
            outRect.set(0, 0, 0, position == count - 1 ? 0 : mSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mColorRes == 0 || mSize == 0) {
            return;
        }
        int color = ContextCompat.getColor(parent.getContext(), mColorRes);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            if (mSpanCount > 0) {
                mPaint.setColor(mBackgroundColor);
                c.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), mPaint);
                mPaint.setColor(color);
                // The right strip runs down through the bottom gap too, filling the corner where
                // the two gaps cross.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom() + offsets.bottom, mPaint);
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, mPaint);
            } else if (offsets.bottom > 0) {
                mPaint.setColor(color);
                // The line spans the list's padded width, starting mInset further right, whatever
                // the child's own bounds are.
                c.drawRect(parent.getPaddingLeft() + mInset, child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + offsets.bottom, mPaint);
            }
        }
    }
}
