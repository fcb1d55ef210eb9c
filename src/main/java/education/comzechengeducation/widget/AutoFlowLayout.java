/*
 * Lays children left to right, starting a new row when the next one would overflow the width, and
 * turns child clicks into selection changes. onViewAdded attaches the click handler; onChildClick
 * applies the mode chosen by the three configuration methods and then reports the position, the
 * view and the live mSelectViews list. onMeasure and onLayout share one wrapping rule, and the
 * LayoutParams overrides guarantee the MarginLayoutParams both cast to.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局: 子View从左到右排，放不下换行。点击子View回调位置、该View和已选中的View列表；
 * 调用mIsMany、mIsMandatory或mIsSubjectCourse后点击会切换选中状态(单选或多选)
 */
public class AutoFlowLayout extends ViewGroup {

    private OnItemClickListener mOnItemClickListener;
    // 选中的View，按选中的先后顺序
    private final List<View> mSelectViews = new ArrayList<>();
    /**
     * Set by any of mIsMany, mIsMandatory or mIsSubjectCourse; without it clicks are only reported
     * and selection never changes.
     */
    private boolean mSelectable;
    /**
     * Last writer wins: mIsSubjectCourse forces true, but a later mIsMany(false, ...) turns
     * multi-select off again.
     */
    private boolean mMany;
    // 多选时第一项为"全部": 选它就清掉其它项，选其它项就取消它
    private boolean mFirstIsAll;
    // 单选时点已选中的项不取消
    private boolean mMandatory;
    // 选科目: 多选，半透明(已购买)的项不能选
    private boolean mSubjectCourse;

    public interface OnItemClickListener {
        void onItemClick(int position, View view, List<View> selectViews);
    }

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * @param many       是否多选
     * @param firstIsAll 多选时第一项是否为"全部"
     */
    public void mIsMany(boolean many, boolean firstIsAll) {
        mSelectable = true;
        mMany = many;
        mFirstIsAll = firstIsAll;
    }

    public void mIsMandatory(boolean mandatory) {
        mSelectable = true;
        mMandatory = mandatory;
    }

    public void mIsSubjectCourse(boolean subjectCourse) {
        mSelectable = true;
        mMany = true;
        mSubjectCourse = subjectCourse;
    }

    /**
     * 选中值(子View以自身id为key的tag)等于value的项，其它项取消；没有相等的就全部取消
     */
    public void setSelectView(String value) {
        // Matches use the tag stored under each child's own id; several equal values all become
        // selected, and no listener is called.
        clearSelectView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag(child.getId());
            if (tag != null && tag.toString().equals(value)) {
                child.setSelected(true);
                mSelectViews.add(child);
            }
        }
    }

    /**
     * 按显示的文字点选一项(和用户点击一样回调)
     */
    public void setSelectViewName(String name) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            TextView textView = findTextView(child);
            if (textView != null && textView.getText().toString().equals(name)) {
                // Goes through the same path as a tap, so in multi mode naming an already selected
                // item deselects it; only the first match is used.
                onChildClick(child);
                return;
            }
        }
    }

    /**
     * Descends only through each group's first child.
     */
    private TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            return findTextView(((ViewGroup) view).getChildAt(0));
        }
        return null;
    }

    public void clearSelectView() {
        for (View view : mSelectViews) {
            view.setSelected(false);
        }
        mSelectViews.clear();
    }

    public void clearViews() {
        // Removed views keep their selected state; only the list forgets them.
        mSelectViews.clear();
        removeAllViews();
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // A child added already selected joins the list, so selection can be preset before adding.
        if (child.isSelected()) {
            mSelectViews.add(child);
        }
        // Replaces any click listener the child already had; setting one on the child afterwards
        // bypasses this layout.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildClick(v);
            }
        });
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mSelectViews.remove(child);
    }

    private void onChildClick(View view) {
        int position = indexOfChild(view);
        if (mSelectable) {
            // Faded items (alpha below 1) are ignored entirely in subject mode, and no callback
            // fires.
            if (mSubjectCourse && view.getAlpha() < 1f) {
                return;
            }
            if (mMany) {
                toggleMany(view, position);
            } else if (!view.isSelected()) {
                clearSelectView();
                view.setSelected(true);
                mSelectViews.add(view);
            } else if (!mMandatory) {
                view.setSelected(false);
                mSelectViews.remove(view);
            }
        }
        if (mOnItemClickListener != null) {
            // The listener gets the live list, not a copy, so later changes show through it.
            mOnItemClickListener.onItemClick(position, view, mSelectViews);
        }
    }

    private void toggleMany(View view, int position) {
        // A second tap deselects, even when that leaves nothing selected.
        if (view.isSelected()) {
            view.setSelected(false);
            mSelectViews.remove(view);
            return;
        }
        if (mFirstIsAll) {
            if (position == 0) {
                // e.g. children [All, A, B] with A and B selected: tapping All clears both and
                // selects All; tapping B while All is selected drops All and adds B.
                clearSelectView();
            } else if (getChildCount() > 0 && getChildAt(0).isSelected()) {
                getChildAt(0).setSelected(false);
                mSelectViews.remove(getChildAt(0));
            }
        }
        view.setSelected(true);
        mSelectViews.add(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, everything stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int maxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured with nothing used, so each child may take up to the full content width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds something, so an oversized child still gets a
            // row to itself; e.g. with 300px available and three 120px children, rows are 240 and
            // 120 wide and the height is the sum of each row's tallest child.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            maxWidth = Math.max(maxWidth, lineWidth);
        }
        totalHeight += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest row plus padding, capped by
        // resolveSize under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same wrap test as onMeasure, measured from paddingLeft to width minus paddingRight;
            // the two must change together or children land off their measured rows.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Forces addView to convert plain params through generateLayoutParams, so the casts in
        // onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
