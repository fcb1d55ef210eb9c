/*
 * Wraps scrollable content and lets the user pull it past its top or bottom to start a refresh or
 * a load-more. Two generated TextViews sit outside the visible area, above and below the content.
 * Dragging scrolls the whole layout by half the finger distance to reveal them. A drag starts only
 * when the move is mostly vertical, passes the touch slop, and the content can scroll no further
 * that way, or mType says it is at that end. Releasing past the hint height sets a busy flag and
 * calls the Config callback. Touches then pass through until stopRefresh or stopLoadMore collapse
 * the layout.
 */
package education.comzechengeducation.widget.loadrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 下拉刷新、上拉加载更多: 包住一个可滚动的内容View，内容到顶时下拉出现头部，到底时上拉出现底部，
 * 拉过头部(底部)高度松手即回调onRefresh(onLoadMore)，调用方加载完后stopRefresh(stopLoadMore)收起
 */
public class RefreshLoadMoreLayout extends ViewGroup {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    private static final String DEFAULT_REFRESH_TITLE = "下拉刷新";
    private static final String DEFAULT_LOAD_MORE_TITLE = "上拉加载更多";

    /**
     * The default has no callback and both switches off, so no pull can start until init supplies
     * a Config.
     */
    private Config mConfig = new Config(null);
    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * Serves as the hint views' height and as the pull distance needed to trigger, 50 dp.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private String mRefreshTitle = DEFAULT_REFRESH_TITLE;
    private String mLoadMoreTitle = DEFAULT_LOAD_MORE_TITLE;
    private setOnScrollClickListener mScrollListener;
    private ValueAnimator mAnimator;

    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Set by stopRefresh(success, true) and cleared by a refresh release or setCanLoadMore(true).
     * While it is set, pulling up shows the no-more text and releasing does not load.
     */
    private boolean mNoMoreData;
    /**
     * 调用方告知的内容滚动位置: 0顶部，1、3底部，2中间，4内容为空或不满一屏(顶部也是底部)；-1未设置，由内容自己判断
     */
    private int mType = -1;

    private float mDownX;
    private float mDownY;
    /**
     * Set once per gesture when startDragIfNeeded picks a direction, and reset on each down and on
     * release.
     */
    private int mDragMode = DRAG_NONE;

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * 下拉过程中回调下拉的距离(px)
     */
    public interface setOnScrollClickListener {
        void onScroll(float v);
    }

    public static class Config {
        CallBack callBack;
        boolean canRefresh;
        boolean canLoadMore;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }

        public Config canRefresh(boolean canRefresh) {
            this.canRefresh = canRefresh;
            return this;
        }

        public Config canLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
            return this;
        }
    }

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = createHintView(context);
        mFooterView = createHintView(context);
    }

    private TextView createHintView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#999999"));
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated content, so the hints are the last children. init adds them
        // only when this step did not run, as for a layout built in code.
        addView(mHeaderView);
        addView(mFooterView);
    }

    public void init(Config config) {
        mConfig = config;
        // getParent is null only if onFinishInflate did not add the hints, so they are never added
        // twice.
        if (mHeaderView.getParent() == null) {
            addView(mHeaderView);
            addView(mFooterView);
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        // Writes into the current Config object, which after init is the caller's own object.
        mConfig.canLoadMore = canLoadMore;
        if (canLoadMore) {
            // Turning load-more off leaves mNoMoreData as it is.
            mNoMoreData = false;
        }
    }

    public boolean isCanLoadMore() {
        return mConfig.canLoadMore;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * 下拉、上拉时的提示文字
     */
    public void setRefreshAndLoadMoreTitle(String refreshTitle, String loadMoreTitle) {
        mRefreshTitle = refreshTitle;
        mLoadMoreTitle = loadMoreTitle;
    }

    public void setOnScrollClickListener(setOnScrollClickListener listener) {
        mScrollListener = listener;
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    public void stopRefresh(boolean success) {
        // The result text appears only if a refresh was running. It stays during the collapse,
        // because setOffset changes texts only during a drag.
        if (mRefreshing) {
            mHeaderView.setText(success ? "刷新完成" : "刷新失败");
        }
        mRefreshing = false;
        // While a load is still running the layout stays pulled up so the footer remains visible.
        if (!mLoadingMore) {
            animateTo(0);
        }
    }

    /**
     * noMoreData为true时，之后上拉只提示没有更多，不再回调onLoadMore，直到下次刷新或setCanLoadMore(true)
     */
    public void stopRefresh(boolean success, boolean noMoreData) {
        mNoMoreData = noMoreData;
        stopRefresh(success);
    }

    /**
     * 分页列表收到第page页：收起刷新和加载，第1页替换原有条目，之后的页追加，条目少于total时可继续上拉
     */
    public <T> void addPage(int page, List<T> list, List<T> records, int total, RecyclerView.Adapter<?> adapter) {
        // Both stop calls run first, so the layout collapses whichever way it was pulled.
        stopRefresh();
        stopLoadMore();
        if (page == 1) {
            list.clear();
        }
        list.addAll(records);
        adapter.notifyDataSetChanged();
        // Example with total 25 and pages of 10: after page 2 the list holds 20 and load-more
        // stays on. After page 3 it holds 25 and load-more turns off.
        setCanLoadMore(list.size() < total);
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    public void stopLoadMore(boolean success) {
        mLoadingMore = false;
        // Collapses only when no refresh is in progress.
        if (!mRefreshing) {
            animateTo(0);
        }
    }

    /**
     * Counts the children other than the two hints. With none, onInterceptTouchEvent never takes a
     * gesture.
     */
    private int getContentCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (isContent(getChildAt(i))) {
                count++;
            }
        }
        return count;
    }

    private boolean isContent(View child) {
        return child != mHeaderView && child != mFooterView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The size comes from the largest visible content child plus its margins. The hints do
            // not affect it.
            if (isContent(child) && child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // The hints get this layout's width and a fixed 50 dp height.
        int hintWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int hintHeightSpec = MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY);
        mHeaderView.measure(hintWidthSpec, hintHeightSpec);
        mFooterView.measure(hintWidthSpec, hintHeightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        // 头部在内容上方、底部在内容下方，拉动时整体滚动露出
        mHeaderView.layout(0, -mHeaderHeight, width, 0);
        // The footer sits just below the bottom edge, so a positive scrollY (a negative offset)
        // reveals it.
        mFooterView.layout(0, height, width, height + mHeaderHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Every path yields MarginLayoutParams, because measure and layout cast to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private boolean canPullDown() {
        if (!mConfig.canRefresh || mConfig.callBack == null) {
            return false;
        }
        // A negative mType means the content decides: pulling down is allowed when the content
        // under the down point cannot scroll up. Otherwise only type 0 (top) or 4 (fits on screen)
        // allows it.
        return mType < 0 ? !canContentScroll(-1) : mType == 0 || mType == 4;
    }

    private boolean canPullUp() {
        if (!mConfig.canLoadMore || mConfig.callBack == null) {
            return false;
        }
        // The same rule for the bottom: with mType set, only types 1, 3 and 4 allow pulling up.
        return mType < 0 ? !canContentScroll(1) : mType == 1 || mType == 3 || mType == 4;
    }

    /**
     * 按下位置的内容(或其中的子View)能否继续朝该方向滚动
     */
    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The down point is made relative to each child, so only content under the finger is
            // checked.
            if (isContent(child) && canViewScroll(child, direction, mDownX - child.getLeft(), mDownY - child.getTop())) {
                return true;
            }
        }
        return false;
    }

    private boolean canViewScroll(View view, int direction, float x, float y) {
        // Invisible views and points outside the view never count as scrollable.
        if (view.getVisibility() != VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks the children from last to first and shifts the point by the group's scroll and
            // the child's position. This way a nested scrollable under the finger, such as a list
            // inside a ScrollView, is found.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (canViewScroll(child, direction, x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 移动超过触摸阈值且以竖直为主时，决定是否开始下拉或上拉
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Example with a slop of 8: a move of dx 20, dy 15 is rejected as horizontal, while dx 3,
        // dy 12 goes on.
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            mDragMode = DRAG_DOWN;
        } else if (dy < 0 && canPullUp()) {
            mDragMode = DRAG_UP;
        } else {
            return false;
        }
        // The drag origin moves to this point, so the pull starts from zero instead of jumping by
        // the slop.
        mDownY = ev.getY();
        if (mAnimator != null) {
            // Stops a running collapse so it does not fight the finger.
            mAnimator.cancel();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, or with no content, every touch goes straight to the
        // content.
        if (mRefreshing || mLoadingMore || getContentCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started, every later move is taken from the child and handled in
                // onTouchEvent.
                return mDragMode != DRAG_NONE || startDragIfNeeded(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                // Reaching this point means no child took the down. The gesture is claimed only if
                // some pull is enabled.
                return mConfig.canRefresh || mConfig.canLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_NONE && !startDragIfNeeded(ev)) {
                    return true;
                }
                // 拉动距离为手指移动距离的一半
                float offset = (ev.getY() - mDownY) / 2;
                // Clamped so a downward drag cannot go above zero and reveal the footer, and the
                // other way round.
                setOffset(mDragMode == DRAG_DOWN ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * offset大于0为下拉露出头部，小于0为上拉露出底部
     */
    private void setOffset(float offset) {
        // scrollY is the negated offset: an offset of 60 gives scrollY -60, which moves the header
        // into view.
        scrollTo(0, (int) -offset);
        // 提示文字只在手指拉动时更新，收起动画中保持
        if (mDragMode == DRAG_DOWN) {
            boolean customTitle = !DEFAULT_REFRESH_TITLE.equals(mRefreshTitle);
            // A custom title is shown unchanged. Only the default title switches to the release
            // text once the pull reaches the header height.
            mHeaderView.setText(offset >= mHeaderHeight && !customTitle ? "释放立即刷新" : mRefreshTitle);
        } else if (mDragMode == DRAG_UP) {
            boolean customTitle = !DEFAULT_LOAD_MORE_TITLE.equals(mLoadMoreTitle);
            mFooterView.setText(mNoMoreData ? "没有更多了" : -offset >= mHeaderHeight && !customTitle ? "释放加载更多" : mLoadMoreTitle);
        }
        // Only downward offsets are reported, including frames of the collapse animation.
        if (offset > 0 && mScrollListener != null) {
            mScrollListener.onScroll(offset);
        }
    }

    private void release() {
        float offset = -getScrollY();
        // Saved before mDragMode is reset, so the animation frames that follow do not rewrite the
        // hint texts.
        int dragMode = mDragMode;
        mDragMode = DRAG_NONE;
        if (dragMode == DRAG_DOWN && offset >= mHeaderHeight) {
            mRefreshing = true;
            mNoMoreData = false;
            mHeaderView.setText("正在刷新...");
            // Parks at exactly the header height, so the header stays fully shown while the
            // refresh runs.
            animateTo(mHeaderHeight);
            // callBack is non-null here because canPullDown checked it before DRAG_DOWN was set.
            mConfig.callBack.onRefresh();
        } else if (dragMode == DRAG_UP && -offset >= mHeaderHeight && !mNoMoreData) {
            mLoadingMore = true;
            mFooterView.setText("正在加载...");
            animateTo(-mHeaderHeight);
            mConfig.callBack.onLoadMore();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // Cancelling first means only one animation drives the offset.
            mAnimator.cancel();
        }
        float current = -getScrollY();
        // Nothing to animate when already at the target, for example stopRefresh called after a
        // collapse.
        if (current == target) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(current, target);
        // Each move takes 200 ms, whatever the distance.
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
