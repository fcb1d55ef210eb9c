/*
 * NestedScrollView subclass with no added behavior; both constructors pass through, the
 * two-argument one allowing inflation from XML.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 作业详情的NestedScrollView，调用方在进出全屏时保存、恢复它的滚动位置
 */
public class MyScrollView1 extends NestedScrollView {

    public MyScrollView1(Context context) {
        super(context);
    }

    public MyScrollView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
