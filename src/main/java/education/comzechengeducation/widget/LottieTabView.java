/*
 * Bottom-tab item built in code as a vertical LinearLayout holding a 24dp LottieAnimationView
 * above a 10sp TextView. Styleable attributes supply the name, the animation asset, a static icon
 * and two text colors, with fallback colors when unset. selected switches to the selected color
 * and plays the animation only if one is set; unSelected cancels it and restores the static icon.
 * The constructor ends with unSelected, so each tab starts unselected.
 */
package education.comzechengeducation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import education.comzechengeducation.R;

/**
 * 底部导航的一个标签: 上面图标、下面文字。选中时播放lottie动画(assets里的json)并显示选中色，
 * 取消选中时回到未选中的图标和文字颜色。在布局里用ltName、ltAnimation、ltIcon等属性设置
 */
public class LottieTabView extends LinearLayout {

    private final LottieAnimationView mIconView;
    private final TextView mNameView;
    private String mAnimation;
    private Drawable mIcon;
    private int mTextColor;
    private int mSelectedTextColor;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The TypedArray is recycled right after the last attribute is read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
        String name = array.getString(R.styleable.LottieTabView_ltName);
        mAnimation = array.getString(R.styleable.LottieTabView_ltAnimation);
        mIcon = array.getDrawable(R.styleable.LottieTabView_ltIcon);
        mTextColor = array.getColor(R.styleable.LottieTabView_ltTextColor, Color.parseColor("#9BA0A5"));
        mSelectedTextColor = array.getColor(R.styleable.LottieTabView_ltSelectedTextColor, Color.parseColor("#4070FF"));
        array.recycle();

        // 24dp converted to pixels by display density, e.g. 72px at density 3.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mIconView = new LottieAnimationView(context);
        // 动画文件缺失或解析失败时只显示静态图标
        mIconView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                mIconView.setImageDrawable(mIcon);
            }
        });
        addView(mIconView, new LayoutParams(iconSize, iconSize));
        mNameView = new TextView(context);
        // The single-argument setTextSize is in sp.
        mNameView.setTextSize(10);
        mNameView.setText(name);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        unSelected();
    }

    public void selected() {
        setSelected(true);
        mNameView.setTextColor(mSelectedTextColor);
        if (!TextUtils.isEmpty(mAnimation)) {
            // The asset is loaded again on each selected call; if loading fails, the failure
            // listener puts mIcon back.
            mIconView.setAnimation(mAnimation);
            mIconView.playAnimation();
        }
    }

    public void unSelected() {
        setSelected(false);
        mNameView.setTextColor(mTextColor);
        mIconView.cancelAnimation();
        // Replaces any animation frame with the static icon.
        mIconView.setImageDrawable(mIcon);
    }

    /**
     * 当前显示的图标；选中后停在动画最后一帧
     */
    public Drawable getDrawableImg() {
        // A selected tab with an animation jumps to its last frame, so the returned drawable shows
        // the finished state instead of a mid-animation frame; this also stops a running
        // animation.
        if (isSelected() && !TextUtils.isEmpty(mAnimation)) {
            mIconView.cancelAnimation();
            mIconView.setProgress(1f);
        }
        return mIconView.getDrawable();
    }
}
