/*
 * Cycles a list of strings through a TextSwitcher, sliding each new line up from below. scrollTask
 * advances currentIndex, shows that string and reposts itself every stillTime milliseconds on a
 * main-thread handler; startAutoScroll and stopAutoScroll add and remove it, and setTextList swaps
 * the data and restarts the cycle. A click reports currentIndex to the listener.
 */
package education.comzechengeducation.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 竖直轮播的公告: 每条停留一段时间后从下往上滚出下一条，点击回调当前条的位置
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final ArrayList<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stillTime = 3000;
    /**
     * -1 means nothing has been shown yet; the first run advances it to 0.
     */
    private int currentIndex = -1;
    /**
     * Guards against posting scrollTask twice, which would double the rate.
     */
    private boolean scrolling;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // Wraps around; with three items, index 2 moves to 0.
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
            }
            // Reposts even when the list is empty, so the loop keeps running until stopped; a
            // changed stillTime applies from the next post.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Default 300 ms animations.
        setAnimTime(300);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback while currentIndex is still -1, i.e. before the first string of the
                // current list is shown.
                if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(13);
        return textView;
    }

    /**
     * 每条滚入、滚出动画的时长
     */
    public void setAnimTime(int animTime) {
        // The incoming view starts one own height below and slides into place; the outgoing view
        // slides one own height up.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 每条停留的时长
     */
    public void setTextStillTime(int time) {
        stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        // titles must not be null; addAll would throw after the list was already cleared.
        textList.addAll(titles);
        currentIndex = -1;
        // When scrolling, restart so the first new string shows at once instead of after the
        // remaining delay.
        if (scrolling) {
            handler.removeCallbacks(scrollTask);
            handler.post(scrollTask);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startAutoScroll() {
        if (!scrolling) {
            scrolling = true;
            handler.post(scrollTask);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * 关闭公告: 停止轮播并隐藏
     */
    public void close() {
        stopAutoScroll();
        setVisibility(GONE);
    }
}
