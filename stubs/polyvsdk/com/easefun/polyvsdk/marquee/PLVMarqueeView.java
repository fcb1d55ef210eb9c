// Stand-in for the video SDK's running watermark (the SDK is not available): the user name, moved to a new random place every lifeTime seconds while running.
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.easefun.polyvsdk.marquee.model.PLVMarqueeModel;

import java.util.Random;

public class PLVMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private PLVMarqueeModel model;
    private boolean running;
    private float fractionX;
    private float fractionY;
    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            fractionX = random.nextFloat();
            fractionY = random.nextFloat();
            invalidate();
            postDelayed(this, Math.max(1, model.getLifeTime()) * 1000L);
        }
    };

    public PLVMarqueeView(Context context) {
        super(context);
    }

    public PLVMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPLVMarqueeModel(PLVMarqueeModel model) {
        this.model = model;
        paint.setColor(model.getFontColor());
        paint.setAlpha(model.getFontAlpha());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, model.getFontSize(), getResources().getDisplayMetrics()));
        invalidate();
    }

    public void start() {
        if (model == null || running) {
            return;
        }
        running = true;
        setVisibility(View.VISIBLE);
        post(move);
    }

    public void stop() {
        running = false;
        removeCallbacks(move);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running || model == null) {
            return;
        }
        String text = model.getUserName();
        float width = paint.measureText(text);
        float x = Math.max(0, getWidth() - width) * fractionX;
        float y = Math.max(0, getHeight() - paint.getTextSize()) * fractionY + paint.getTextSize();
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawText(text, x, y, paint);
    }
}
