/*
 * Draws an on/off switch as a track with a sliding thumb; it can show text labels and tick marks
 * and reports state changes to a listener. onMeasure sizes the view and calls initLayout, which
 * sets the thumb width and travel range and places the thumb for the current state. onDraw paints
 * the track, then the thumb, ticks and labels from the shared thumbX and alpha fields. A drag
 * moves the thumb directly. A tap or a release starts animateSwitch, which steps the thumb by
 * posting a Runnable to a Handler; the open flag changes, and the listener is told, only when the
 * end of that animation is handled as a message. The view stays disabled until the animation
 * finishes, so touches are ignored while it runs.
 */
package education.comzechengeducation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import education.comzechengeducation.R;
import education.comzechengeducation.util.DeviceUtil;

public class SlideSwitch extends View {
    /**
     * Message codes the Handler in animateSwitch handles: closed and opened set the state and
     * notify the listener, and enabled makes the view touchable again.
     */
    final int msgClosed = 1;
    final int msgOpened = 2;
    final int msgEnabled = 3;
    private Paint paint;
    /**
     * Despite the names, these also serve as switchMode values: stateClose draws a square-cornered
     * track and thumb, and any other value draws them with 4dp rounded corners.
     */
    final private int stateClose = 1;
    final private int stateOpen = 2;

    int offColor; //整条背景色
    int onColor; //打开时背景彩色块颜色
    int thumbColor; //滑块颜色
    int onTextColor; //打开时文字颜色
    int offTextColor; //关闭时文字颜色

    Rect trackRect; //滑动条尺寸，用于填充背景
    Rect thumbRect; //滑块背景位置和尺寸
    RectF trackRectF;
    RectF thumbRectF;
    int thumbWidth;
    /**
     * Travel range of thumbX, set in initLayout: minX is the margin and maxX depends on the thumb
     * style.
     */
    int maxX;
    int minX;
    /**
     * Bottom edge of the thumb and ticks, which is the height minus margin.
     */
    int trackBottom;
    int alpha = 255; //透明度，用于配置onColor，产生渐变色效果

    int thumbX; //滑块位置
    int margin = 4; //滑块相对于背景的padding值

    boolean open = false;
    boolean boldText = true;
    boolean showTicks = false;
    boolean squareThumb = false;
    /**
     * Default is the rounded style unless the attribute at index 9 gives another value.
     */
    int switchMode = stateOpen;
    float textSize = 0;
    String onText;
    String offText;
    Handler handler = null;
    Canvas canvas;
    OnSlideListener slideListener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch);
        offColor = tArray.getColor(0, 0xFF888888);
        onColor = tArray.getColor(6, 0xFF00FF00);
        thumbColor = tArray.getColor(13, 0xFFFFFFFF);
        onTextColor = tArray.getColor(8, getResources().getColor(R.color.color333333));
        offTextColor = tArray.getColor(5, getResources().getColor(R.color.color333333));
        showTicks = tArray.getBoolean(3, false);
        squareThumb = tArray.getBoolean(4, false);
        switchMode = tArray.getInt(9, stateOpen);
        open = tArray.getBoolean(2, false);
        boldText = tArray.getBoolean(1, true);

        //文字
        onText = tArray.getString(10);
        offText = tArray.getString(11);
        // Falls back to 14dp when no text size is given.
        textSize = tArray.getDimension(12, DeviceUtil.dpToPx(context, 14));

        //滑块间隙
        int padding = tArray.getInt(7, 1);
        margin = DeviceUtil.dpToPxRounded(context, padding);
        tArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        // One paint is shared by every draw step, so each step sets its own color before drawing.
        paint.setStrokeWidth(DeviceUtil.dpToPxRounded(context, 1));
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Order matters: the background goes first so the thumb, ticks and labels are painted over
        // it.
        drawBackground(switchMode, canvas);
        drawSlider(switchMode, canvas);
        drawTicks(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
        // Geometry is rebuilt on every measure pass, which also puts the thumb back at the end
        // that matches the open flag.
        initLayout();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, including during an animation, touches are still consumed so nothing
        // reaches views underneath.
        if (!isEnabled()) return true;

        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = (int) event.getRawX();
                moveDelta = rawX - downX;
                // The thumb moves half as far as the finger, starting from where the last drag or
                // animation left it. Example: startX 4, finger moved 100px right gives x = 54,
                // then clamped to minX..maxX.
                int x = moveDelta / 2 + startX;
                x = x > maxX ? maxX : x;
                x = x < minX ? minX : x;

                thumbX = x;
                // The on-color overlay fades in as the thumb moves: with maxX 60 and thumbX 30,
                // alpha = 127.
                alpha = (int) (255f * thumbX / maxX);
                refreshView();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int delta = upX - downX;

                // Release is always acted on, so the thumb never stays where it was dragged.
                // 1.穿透过滑块的中点
                // 2.点击事件
                long time = System.currentTimeMillis() - pressTime;
                // A press shorter than 300ms that moved under 10px counts as a tap and flips the
                // state. Anything else snaps to the nearer end.
                if (time < 300 && Math.abs(delta) < 10) {
                    toggle();
                } else {
                    startX = thumbX;
                    // Example: with maxX 60, a thumb released at 31 animates open and one at 30
                    // animates closed.
                    boolean openOrClose = startX > (maxX / 2); //中间值作为判断值
                    animateSwitch(openOrClose);
                }
                break;
        }
        return true;
    }


    protected void drawTicks(Canvas canvas) {
        if (!showTicks) return;

        // set color
        if (open) {
            paint.setColor(onColor);
        } else {
            paint.setColor(offColor);
        }

        int tickSize = DeviceUtil.dpToPxRounded(getContext(), 6);
        int tickMargin = DeviceUtil.dpToPxRounded(getContext(), 4);
        // Three vertical ticks, 6dp apart and centred on the thumb, inset 4dp more than the margin
        // at the top and bottom. Their color follows the current state.
        int x1 = thumbX + thumbWidth / 2 - tickSize;
        int x2 = thumbX + thumbWidth / 2;
        int x3 = thumbX + thumbWidth / 2 + tickSize;

        canvas.drawLine(x1, margin + tickMargin, x1, trackBottom - margin - tickMargin, paint);
        canvas.drawLine(x2, margin + tickMargin, x2, trackBottom - margin - tickMargin, paint);
        canvas.drawLine(x3, margin + tickMargin, x3, trackBottom - margin - tickMargin, paint);
    }

    protected void drawSlider(int mode, Canvas canvas) {
        if (squareThumb) { //滑块样式为矩形
            drawRoundedSlider(mode, canvas);
        } else {
            drawRectSlider(mode, canvas);
        }
    }
    protected void drawRoundedSlider(int mode, Canvas canvas) {
        if (mode == stateClose) {
            // setColor also resets the paint alpha, so the thumb is opaque even though
            // drawBackground left a partial alpha on the shared paint.
            paint.setColor(thumbColor);
            thumbRect.set(thumbX, margin, thumbX + trackRect.height() - margin * 2, trackRect.height() - margin);
            canvas.drawRect(thumbRect, paint);
        } else {
            paint.setColor(thumbColor);
            thumbRectF.set(thumbX, margin, thumbX + trackRectF.height() - margin * 2, trackRectF.height() - margin);
            int radius = DeviceUtil.dpToPxRoundedApp(4f);
            canvas.drawRoundRect(thumbRectF, radius, radius, paint);
        }
    }

    protected void drawRectSlider(int mode, Canvas canvas) {
        if (mode == stateClose) {
            paint.setColor(thumbColor);
            thumbRect.set(thumbX, margin, thumbX + thumbWidth - margin + margin, trackBottom);
            canvas.drawRect(thumbRect, paint);
        } else {
            paint.setColor(thumbColor);
            thumbRectF = new RectF(thumbX, margin, thumbX + thumbWidth, trackBottom);
            int radius = DeviceUtil.dpToPxRoundedApp(4f);
            canvas.drawRoundRect(thumbRectF, radius, radius, paint);
        }
    }

    private void refreshView() {
        // The animation runs on the Handler's looper, so off the main thread the redraw has to be posted.
        if (Looper.getMainLooper() == Looper.myLooper()) //判断当前是否在主线程中
            invalidate();
        else
            postInvalidate();
    }

    public void toggle() {
        if (open) {
            animateSwitch(false);
        } else {
            animateSwitch(true);
        }
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * EXACTLY uses the given size; for the other modes result stays at its starting value.
     */
    private int measureSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY)
            result = specSize;
        else if (specMode == MeasureSpec.AT_MOST)
            result = Math.min(result, specSize);

        return result;
    }

    protected void initLayout() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        //背景矩形
        trackRect = new Rect(0, 0, width, height);
        thumbRect = new Rect();
        trackRectF = new RectF(0, 0, width, height);
        thumbRectF = new RectF();
        // Both margin and minX must be set before placing the thumb below, because closed puts
        // thumbX at margin.
        trackBottom = height - margin;
        minX = margin;
        //滑块矩形
        //正方形小圆
        if (squareThumb) {
            // Example: width 120, height 40, margin 4. A square thumb is 40 wide with maxX 80; the
            // capsule style gives thumbWidth 56 and maxX 60.
            thumbWidth = height;
            maxX = width - height;
        } else {
            //胶囊图形
            thumbWidth = width / 2 - margin;
            maxX = width / 2;
        }

        if (open) {
            thumbX = maxX;
            alpha = 255;
        } else {
            thumbX = margin;
            alpha = 0;
        }
        // startX is kept in step so the next drag starts from where the thumb is drawn.
        startX = thumbX;
    }

    protected void drawBackground(int mode, Canvas canvas) {
        if (mode == stateClose) { //绘制关闭状态下的背景
            //背景色-关闭
            paint.setColor(offColor);
            // The off color is painted at full strength and the on color is painted over it with
            // the drag alpha, so the track blends between the two as the thumb moves.
            canvas.drawRect(trackRect, paint);
            //增加背景-绿色：
            paint.setColor(onColor);
            // setAlpha must follow setColor, because setColor replaces the alpha with the color's
            // own.
            paint.setAlpha(alpha);
            canvas.drawRect(trackRect, paint);
        } else {
            //背景-小圆角
            //  底色
            paint.setColor(offColor);
            int radius = DeviceUtil.dpToPxRoundedApp(4f);
            canvas.drawRoundRect(trackRectF, radius, radius, paint);
            //背景色-打开
            paint.setColor(onColor);
            paint.setAlpha(alpha);
            canvas.drawRoundRect(trackRectF, radius, radius, paint);
        }
    }

    protected void drawLabels(Canvas canvas) {
        // Labels are drawn only when both texts are non-empty.
        if (TextUtils.isEmpty(onText) || TextUtils.isEmpty(offText)) return;
        paint.setColor(open ? onTextColor : offTextColor);
        paint.setTextSize(textSize);
        float offWidth = paint.measureText(offText);
        float height = paint.ascent() + paint.descent();
        // ascent is negative, so subtracting half of ascent plus descent centres the glyphs.
        // Example: height 40, ascent -30, descent 8 gives baseline 20 + 11 = 31.
        float baseLineY = getMeasuredHeight() / 2 - height / 2;

        float mark1 = 0;
        float mark2 = 0;
        //处理关闭状态下的文字位置
        if (squareThumb) {
            mark1 = margin + offWidth / 2;
            mark2 = getMeasuredWidth() - margin - offWidth - offWidth / 2;
        } else {
            // Both labels are centred using the off text's width. Example: width 120, thumbWidth
            // 56 gives the off label at 32 - offWidth/2 and the on label at 88 - offWidth/2.
            mark1 = (getMeasuredWidth() - thumbWidth) / 2 - offWidth / 2;
            mark2 = thumbWidth + (getMeasuredWidth() - thumbWidth) / 2 - offWidth / 2;
        }
        if (boldText) {
            // The label that matches the current state is bold and uses onTextColor; the other
            // uses the monospace face and offTextColor.
            paint.setTypeface(open ? Typeface.DEFAULT_BOLD : Typeface.MONOSPACE);
        }
        paint.setColor(open ? onTextColor : offTextColor);

        canvas.drawText(onText, mark2, baseLineY, paint);

        if (boldText) {
            paint.setTypeface(!open ? Typeface.DEFAULT_BOLD : Typeface.MONOSPACE);
        }
        paint.setColor(!open ? onTextColor : offTextColor);

        canvas.drawText(offText, mark1, baseLineY, paint);
    }

    /**
     * Touch tracking state shared between ACTION_DOWN, MOVE and UP; startX is also updated by
     * initLayout and the animation.
     */
    int rawX;
    int moveDelta;
    long pressTime;
    int startX;
    int downX = 0;
    /**
     * The parameter shadows the open field; the field changes only when the Handler receives the
     * opened or closed message.
     */
    public void animateSwitch(final boolean open) {
        // Disabling here blocks touches until the msgEnabled message is handled at the end of
        // runAnimation.
        setEnabled(false);
        if (handler == null) {
            // Created once and reused. The no-argument Handler binds to the looper of the thread
            // that first calls this method.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case msgClosed:
                            SlideSwitch.this.open = false;
                            if (slideListener != null) {
                                slideListener.onStateChanged(SlideSwitch.this, false);
                            }
                            break;
                        case msgOpened:
                            SlideSwitch.this.open = true;
                            if (slideListener != null) {
                                slideListener.onStateChanged(SlideSwitch.this, true);
                            }

                            break;
                        case msgEnabled:
                            setEnabled(true);
                            break;
                    }
                }
            };
        }

        runAnimation(open, handler);
    }

    private Runnable animationStep;

    private void runAnimation(final boolean open, final Handler handler) {
        // Removing the pending step stops an earlier animation, so two runnables never move the
        // thumb at once.
        if (animationStep != null) {
            handler.removeCallbacks(animationStep);
        }
        animationStep = new Runnable() {
            @Override
            public void run() {
                if (open) {
                    int step = 3;
                    if (thumbX < maxX) {
                        // Each step moves 3px and reposts itself after 3ms. Alpha is computed
                        // before the move. Example: closed at 4 with maxX 60 takes 19 steps to
                        // reach 61, then the next run snaps it to 60.
                        alpha = (int) (255f * thumbX / maxX);
                        thumbX += step;
                        refreshView();
                        handler.postDelayed(this, step);
                        return;
                    }

                    alpha = 255;
                    thumbX = maxX;
                    refreshView();
                    // startX is updated so a later drag starts from the end position.
                    startX = maxX;
                    Message msg = handler.obtainMessage(msgOpened);
                    // The state message is sent before the enable message, and the Handler handles
                    // them in that order, so the listener runs while the view is still disabled.
                    msg.sendToTarget();
                } else {
                    int step = 3;
                    if (thumbX > minX) {
                        alpha = (int) (255f * thumbX / maxX);
                        thumbX -= step;

                        refreshView();
                        handler.postDelayed(this, step);
                        return;
                    }

                    alpha = 0;
                    // The close path ends at minX, which equals the margin, the same spot
                    // initLayout uses for closed.
                    thumbX = minX;
                    refreshView();
                    startX = minX;
                    Message msg = handler.obtainMessage(msgClosed);
                    msg.sendToTarget();
                }

                animationStep = null;
                handler.obtainMessage(msgEnabled).sendToTarget();
            }
        };
        handler.post(animationStep);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.slideListener = listener;
    }

    /**
     * Changes only the flag; the thumb moves on the next measure pass, and the listener is not
     * called.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setState(boolean state) {
        this.open = state;
        // Unlike setOpen, this repositions the thumb at once using the current measured size,
        // redraws, and notifies the listener even when the state did not change.
        initLayout();
        refreshView();
        if (slideListener != null) {
            slideListener.onStateChanged(this, state);
        }
    }

    public interface OnSlideListener {
        public void onStateChanged(SlideSwitch slideSwitch, boolean state);
    }
}
