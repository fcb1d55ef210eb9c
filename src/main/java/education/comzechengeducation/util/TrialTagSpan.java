/*
 * Replaces a span's text with a rounded, filled tag drawn at its own 11dp text size, with the
 * trimmed span text in white. getSize reserves the tag width plus a right margin, and draw paints
 * the box and the text centred on the line's vertical middle.
 */
package education.comzechengeducation.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 标题前的"试学"标签: 圆角底色白字
 */
public class TrialTagSpan extends ReplacementSpan {

    private final float mTextSize;
    private final float mPadding;
    private final float mRadius;
    private final float mMarginRight;

    /**
     * Sizes are dp values converted with the screen density; at density 2 the text is 22px,
     * padding 8px, corner radius 6px and margin 12px.
     */
    public TrialTagSpan(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mTextSize = 11 * density;
        mPadding = 4 * density;
        mRadius = 3 * density;
        mMarginRight = 6 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copies the paint so that changing the size does not alter the paint used for the
        // surrounding text.
        Paint tagPaint = new Paint(paint);
        tagPaint.setTextSize(mTextSize);
        String tag = text.subSequence(start, end).toString().trim();
        // Width is the text plus padding on both sides plus the margin; e.g. a 44px label at
        // density 2 gives 44 + 16 + 12 = 72px, so the following text starts 12px after the box.
        return (int) (tagPaint.measureText(tag) + mPadding * 2 + mMarginRight);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        String tag = text.subSequence(start, end).toString().trim();
        Paint tagPaint = new Paint(paint);
        tagPaint.setAntiAlias(true);
        tagPaint.setTextSize(mTextSize);
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        // Only one padding is added to the font height, so the box extends half a padding beyond
        // the glyphs at top and bottom.
        float tagHeight = metrics.descent - metrics.ascent + mPadding;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x, centerY - tagHeight / 2, x + tagPaint.measureText(tag) + mPadding * 2, centerY + tagHeight / 2);
        tagPaint.setColor(Color.parseColor("#5B91FF"));
        canvas.drawRoundRect(rect, mRadius, mRadius, tagPaint);
        tagPaint.setColor(Color.WHITE);
        // Subtracting the average of ascent (negative) and descent puts the baseline where the
        // glyph box is centred on centerY.
        canvas.drawText(tag, x + mPadding, centerY - (metrics.ascent + metrics.descent) / 2, tagPaint);
    }
}
