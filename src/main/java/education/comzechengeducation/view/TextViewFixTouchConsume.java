/*
 * A TextView whose touch result depends on whether a link was hit. Its onTouchEvent clears
 * linkHit, lets the movement method run, and when that method is LocalLinkMovementMethod returns
 * only linkHit, which the method sets after finding a ClickableSpan under the touch.
 */
package education.comzechengeducation.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 含可点击链接的TextView: 只在点到链接时消费触摸，点在其它文字上时交给父View(列表条目点击)
 */
public class TextViewFixTouchConsume extends AppCompatTextView {

    // 本次触摸是否点在链接上
    boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before super runs the movement method, so the flag describes only this event.
        linkHit = false;
        boolean result = super.onTouchEvent(event);
        // Returning false off a link leaves the event unconsumed so a parent can handle it; with
        // any other movement method the normal result is kept.
        return getMovementMethod() instanceof LocalLinkMovementMethod ? linkHit : result;
    }

    /**
     * 和LinkMovementMethod一样点击链接，另外记下是否点到了链接
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        private static LocalLinkMovementMethod sInstance;

        /**
         * One lazily created instance serves every text view.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only down and up are handled; moves and cancels return false.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // Turns view coordinates into text-layout coordinates by removing the total padding
            // and adding the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            // The click fires only on up; down just reports the hit so the view keeps the gesture.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            if (widget instanceof TextViewFixTouchConsume) {
                ((TextViewFixTouchConsume) widget).linkHit = true;
            }
            return true;
        }
    }
}
