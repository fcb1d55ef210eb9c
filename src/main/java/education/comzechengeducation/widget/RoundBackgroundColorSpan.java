/*
 * ReplacementSpan that draws its text range as a small tag: a rounded rectangle of mBgColor with
 * text in mTextColor at 0.8 times the surrounding text size, centered on the surrounding text's
 * vertical midpoint. getSize reserves the width and draw paints into it, both using the same
 * scaled paint.
 */
package education.comzechengeducation.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 圆角底色的小标签文字(如"置顶"、"默认")，字号为正文的0.8倍
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int mBgColor;
    private final int mTextColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        mBgColor = bgColor;
        mTextColor = textColor;
    }

    private Paint tagPaint(Paint paint) {
        // A copy, so resizing and recoloring never touch the paint of the surrounding text.
        Paint tagPaint = new Paint(paint);
        tagPaint.setAntiAlias(true);
        tagPaint.setTextSize(paint.getTextSize() * 0.8f);
        return tagPaint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // e.g. 40px surrounding text gives a 32px tag size, adding 38.4px to the text width; fm is
        // not changed, so line height comes from the surrounding text.
        Paint tagPaint = tagPaint(paint);
        // 左右各留出字号0.4倍的内边距，右边再留同样的间隔
        return (int) (tagPaint.measureText(text, start, end) + tagPaint.getTextSize() * 1.2f);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tagPaint = tagPaint(paint);
        float padding = tagPaint.getTextSize() * 0.4f;
        Paint.FontMetrics metrics = tagPaint.getFontMetrics();
        // y is the baseline and ascent is negative, so this is the midpoint of the surrounding
        // glyph box.
        float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
        // Half the tag text height plus half the padding, so the full box is text height plus one
        // padding.
        float halfHeight = (metrics.descent - metrics.ascent) / 2 + padding / 2;
        // Width is text plus two paddings; the remaining 0.4 from getSize stays empty on the
        // right.
        RectF rect = new RectF(x, centerY - halfHeight, x + tagPaint.measureText(text, start, end) + padding * 2, centerY + halfHeight);
        tagPaint.setColor(mBgColor);
        // Corner radius is half of halfHeight.
        canvas.drawRoundRect(rect, halfHeight / 2, halfHeight / 2, tagPaint);
        tagPaint.setColor(mTextColor);
        // Baseline chosen so the tag text's glyph box is centered on centerY.
        canvas.drawText(text, start, end, x + padding, centerY - (metrics.ascent + metrics.descent) / 2, tagPaint);
    }
}
