/*
 * Builds a title bar from XML attributes. The constructor reads colors, texts and icons, inflates
 * the bar layout into itself and pads its top by the status bar height. A left back icon, set up
 * by default, climbs the context chain to the hosting Activity and triggers its back action. On
 * the right, the attributes show at most one of an icon, a text or a button, checked in that
 * order. The public methods then change the child views directly, but click listeners go only to
 * children that are visible when the method runs.
 */
package education.comzechengeducation.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import education.comzechengeducation.R;
import education.comzechengeducation.util.StatusBarUtils;

/**
 *         用于自定义标题栏
 */

public class TitleView extends FrameLayout {
    private final ImageView mIvLeft;
    private final TextView mTvLeft;
    private final ImageView mIvRight;
    private final TextView mTvRight;
    private final TextView mTvTitle;
    private final TextView mTvTitleLifeTopTwo;
    private final TextView mTvTitleLifeButtomTwo;
    private final Button mBtnRight;

    private boolean isBack = false;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义的属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // Attributes are read by raw index into the R.styleable.TitleView array, so each number
        // must match that attribute's position in the declared array. Reordering the declaration
        // silently changes which value each line receives.
        int leftImage = array.getResourceId(1, 0);
        int rightImage = array.getResourceId(5, 0);
        String rightText = array.getString(6);
        String rightButtonText = array.getString(4);
        String leftText = array.getString(2);
        String titleText = array.getString(9);
        // The background, left text and title colors default to white and the right text to black
        // when the attribute is absent.
        int bgColor = array.getColor(8, context.getResources()
                .getColor(R.color.white));
        int leftTextColor = array.getColor(3, context.getResources()
                .getColor(R.color.white));
        int rightTextColor = array.getColor(7, context.getResources()
                .getColor(R.color.black));
        int titleTextColor = array.getColor(10, context.getResources()
                .getColor(R.color.white));
        boolean isShowBack = array.getBoolean(0, true);
        // This must come after every read from the array, since the TypedArray cannot be used once
        // recycled.
        array.recycle();   //不要漏
        //设置背景颜色
        setBackgroundColor(bgColor);
        //加载布局文件
        addView(LayoutInflater.from(context).inflate(R.layout.view_title, this, false));
        // The padding pushes the inflated bar below the status bar while the background color
        // still fills the area behind it.
        setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        //初始化控件
        mIvLeft = (ImageView) findViewById(R.id.iv_title_left);
        // These lookups, and the final fields they fill, only work because the layout was added to
        // this view just above.
        mIvRight = (ImageView) findViewById(R.id.iv_title_right);
        mTvRight = (TextView) findViewById(R.id.tv_title_right);
        mBtnRight = (Button) findViewById(R.id.btn_title_right);
        mTvLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitleLifeTopTwo = (TextView) findViewById(R.id.tv_title_life_top_two);
        mTvTitleLifeButtomTwo = (TextView) findViewById(R.id.tv_title_life_buttom_two);

        mTvLeft.setTextColor(leftTextColor);
        mTvRight.setTextColor(rightTextColor);
        mTvTitle.setTextColor(titleTextColor);

        // An absent title attribute gives null here, which TextView shows as empty text.
        mTvTitle.setText(titleText);

        // When the attribute is false, the left icon gets neither the attribute image nor the back
        // listener and keeps whatever its layout defines.
        if(isShowBack){
            //设置左图标显示
            if (leftImage > 0) {
                // A resource id of 0 means the attribute was not given, so the layout's own image
                // is kept.
                mIvLeft.setImageResource(leftImage);
            }
            //返回操作
            mIvLeft.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wrapped contexts are unwrapped to reach the Activity. If none is found, the
                    // click does nothing.
                    try {
                        Context context = getContext();
                        // The loop stops at the first Activity or at a context that is not a
                        // wrapper. For example, a view inflated with a ContextThemeWrapper around
                        // an Activity is unwrapped once and reaches the Activity.
                        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        if (context instanceof Activity) {
                            ((Activity) context).onBackPressed();
                        }
                    } catch (Exception e) {
                        // Any exception from the back action is printed and swallowed, so a click
                        // never crashes the bar.
                        e.printStackTrace();
                    }
                }
            });
        }

        // Left text replaces the icon visually, but a back listener set above stays on the now
        // hidden icon.
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeft.setText(leftText);
            mTvLeft.setVisibility(View.VISIBLE);
            mIvLeft.setVisibility(View.GONE);
        }

        //设置右图标显示
        if (rightImage > 0) {
            // Only one right-side view is shown from attributes. If both an image and a text are
            // given, only the image appears and the text is ignored.
            mIvRight.setImageResource(rightImage);
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            //设置右边文字显示
            if (!TextUtils.isEmpty(rightText)) {
                mTvRight.setText(rightText);
                mTvRight.setVisibility(View.VISIBLE);
            } else {
                //设置右边按钮显示
                if (!TextUtils.isEmpty(rightButtonText)) {
                    mBtnRight.setText(rightButtonText);
                    mBtnRight.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置右侧文字透明度
     *
     * @param alpha
     */
    public void setRightAlpha(float alpha) {
        mTvRight.setAlpha(alpha);
    }

    /**
     * 获取Title内容
     *
     * @return
     */
    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    /**
     * 获取右侧文字内容
     *
     * @return
     */
    public String getRightText() {
        return mTvRight.getText().toString();
    }

    /**
     * 获取右侧文字透明度
     *
     * @return
     */
    public float getRightAlpha() {
        return mTvRight.getAlpha();
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    /**
     * 设置左图标
     *
     * @param res
     */
    public void setLeftIcon(int res) {
        mIvLeft.setImageResource(res);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * 设置隐藏左图标显示
     */
    public void setLeftVisibility() {
        mIvLeft.setVisibility(View.GONE);
    }

    /**
     * 设置左侧文字监听
     *
     * @param onClickListener
     */
    public void setOnLeftClickListener(OnClickListener onClickListener) {
        // The listener is dropped silently if the left text is not visible yet. Call this after
        // the left text has been shown.
        if (mTvLeft.getVisibility() == View.VISIBLE) {
            mTvLeft.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧图标或文字或按钮监听
     *
     * @param onClickListener
     */
    public void setOnRightClickListener(OnClickListener onClickListener) {
        // Each right-side view that is visible at call time gets the same listener. A view made
        // visible later by setRightIcon or setRightText gets none, so call this afterwards.
        if (mIvRight.getVisibility() == View.VISIBLE) {
            mIvRight.setOnClickListener(onClickListener);
        }
        if (mTvRight.getVisibility() == View.VISIBLE) {
            mTvRight.setOnClickListener(onClickListener);
        }
        if (mBtnRight.getVisibility() == View.VISIBLE) {
            mBtnRight.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置右侧文字颜色
     *
     * @param color
     */
    public void setRightColor(int color) {
        mTvRight.setTextColor(color);
    }

    /**
     * 设置右图标
     *
     * @param res
     */
    public void setRightIcon(int res) {
        // The right text and button are not hidden here, so the icon can show alongside them.
        mIvRight.setImageResource(res);
        mIvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右侧文字
     *
     * @param text
     */
    public void setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右侧文字Typeface
     *
     * @param typeface
     */
    public void setRightTextTypeface(Typeface typeface) {
        mTvRight.setTypeface(typeface);
    }

    /**
     * 设置隐藏右图标显示
     */
    public void setRightVisibility() {
        // INVISIBLE keeps the icon's space in the layout, unlike setLeftVisibility, which uses
        // GONE and frees it.
        mIvRight.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitle(String text) {
        mTvTitle.setText(text);
    }

    /**
     * 获取标题左上角副标题
     * @return
     */
    public String getTitleLeftTopTwo(){
        // Returns an empty string when no subtitle text was set.
        return mTvTitleLifeTopTwo.getText().toString();
    }
    /**
     * 设置标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        mTvTitle.setTextColor(color);
    }

    /**
     * 设置标题左上角副标题
     * @param text
     */
    public void setTitleLeftTopTwo(String text){
        mTvTitleLifeTopTwo.setText(text);
    }

    public void setTitleLeftTopTwoColor(int color){
        mTvTitleLifeTopTwo.setTextColor(color);
    }

    /**
     * 设置标题左下角副标题
     * @param text
     */
    public void setTitleLeftButtomTwo(String text){
        mTvTitleLifeButtomTwo.setText(text);
    }
    public void setTitleLeftButtomTwoColor(int color){
        mTvTitleLifeButtomTwo.setTextColor(color);
    }

}
