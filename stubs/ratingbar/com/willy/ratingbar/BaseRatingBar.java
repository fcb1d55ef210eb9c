// Stand-in for SimpleRatingBar (com.willy.ratingbar): a row of stars the user taps or drags to rate, whole stars only.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int FILLED_COLOR = 0xFFFFB300;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private int mNumStars = 5;
    private float mRating;
    private boolean mClearRatingEnabled = true;
    private boolean mClickable = true;
    private float mRatingOnDown;
    private OnRatingChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only View here, so rating-bar attributes set in a layout (star count,
     * rating, step size, clickable, star drawables) have no effect, unlike SimpleRatingBar, which
     * reads them when it is built.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumStars(int numStars) {
        mNumStars = numStars;
        requestLayout();
        invalidate();
    }

    public int getNumStars() {
        return mNumStars;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public float getRating() {
        return mRating;
    }

    private void setRating(float rating, boolean fromUser) {
        // This stub rounds every rating up to a whole star (2.3 becomes 3), while SimpleRatingBar
        // works to a settable step size such as half stars.
        rating = Math.max(0, Math.min(mNumStars, (float) Math.ceil(rating)));
        if (rating == mRating) {
            return;
        }
        mRating = rating;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating, fromUser);
        }
    }

    /** Whether tapping the current rating's star again clears the rating to 0. */
    public void setClearRatingEnabled(boolean enabled) {
        mClearRatingEnabled = enabled;
    }

    public boolean isClearRatingEnabled() {
        return mClearRatingEnabled;
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * mNumStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
    }

    /**
     * Stars are painted here as fixed-colour paths, whereas SimpleRatingBar shows its empty and
     * filled star drawables in child views.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float width = starWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2 * 0.9f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < mNumStars; i++) {
            float cx = getPaddingLeft() + width * i + width / 2;
            star(cx, cy, radius);
            mPaint.setColor(i < mRating ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawPath(mStar, mPaint);
        }
    }

    private void star(float cx, float cy, float radius) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !mClickable) {
            return false;
        }
        float rating = (event.getX() - getPaddingLeft()) / starWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRatingOnDown = mRating;
                setRating(rating, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setRating(rating, true);
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the star that was already the rating clears it, when allowed.
                if (mClearRatingEnabled && mRatingOnDown == Math.ceil(rating)) {
                    setRating(0, true);
                } else {
                    setRating(rating, true);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }
}
