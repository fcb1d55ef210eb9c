/*
 * Plain NestedScrollView subclass with no added behavior; both constructors pass straight through,
 * the two-argument one allowing inflation from XML.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 问答详情的NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
