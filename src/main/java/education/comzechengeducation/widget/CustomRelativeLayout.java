/*
 * Stops every ancestor from intercepting touches inside this layout, so children get whole
 * gestures even inside a scrolling parent.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 分发触摸事件时禁止父布局拦截
 */
public class CustomRelativeLayout extends RelativeLayout {
    public CustomRelativeLayout(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // This runs before every dispatched event, including each ACTION_DOWN that starts a new
        // gesture. The parent's interception flag therefore stays set for the whole gesture and is
        // set again on each new one.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (e.getAction()) {

            case MotionEvent.ACTION_UP://1:抬起
            case MotionEvent.ACTION_DOWN://0:按下
            case MotionEvent.ACTION_MOVE://2:移动
            case MotionEvent.ACTION_CANCEL: //手势被取消
            case MotionEvent.ACTION_OUTSIDE: //触摸位置在控件范围之外
                break;
        }
        return super.dispatchTouchEvent(e);


    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
