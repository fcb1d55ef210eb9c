/*
 * Draws a text view's text with a dark outline and a white fill, centred horizontally and raised
 * 12dp, using a bold face with extra letter spacing. In onDraw, the text, with newlines removed,
 * is painted twice with the same positions, first as a stroke and then as a fill, so the fill sits
 * inside the outline; super.onDraw then draws the normal text after both passes. Text wider than
 * maxWidth is broken into lines that are each centred and placed 20dp apart. A second TextView,
 * shadowView, is kept in step with this one's text, layout parameters, measure and layout.
 * updateMaxWidth changes the width limit depending on orientation.
 */
package education.comzechengeducation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import education.comzechengeducation.util.DeviceUtil;
import education.comzechengeducation.util.StatusBarUtils;

/**
 * 自定义描边TextView
 */
@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
    private TextPaint strokePaint;
    //保存设置阴影的textview
    private TextView shadowView = null;
    /**
     * Width limit for one line: the screen's short side minus 28dp. It can be changed later by
     * updateMaxWidth.
     */
    private int maxWidth=DeviceUtil.getScreenShortSide()- DeviceUtil.dpToPxRoundedApp(28);
    Context context;
    public StrokeTextView(Context context) {
        super(context);

        this.context=context;
        shadowView = new TextView(context);
    }
    public void updateMaxWidth(boolean isPortrait,boolean is12){
        if (isPortrait){
            // In portrait the limit uses the screen's long side minus 28dp, and minus a further
            // 260dp when is12 is true.
            maxWidth=DeviceUtil.getScreenLongSide()-DeviceUtil.dpToPxRoundedApp(is12?260:0)-DeviceUtil.dpToPxRoundedApp(28);
        }else {
            maxWidth=DeviceUtil.getScreenShortSide()-DeviceUtil.dpToPxRoundedApp(28);
        }
    }
    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;
        shadowView = new TextView(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context=context;
        shadowView = new TextView(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        context.getAssets();

        if( strokePaint == null ){
            strokePaint = new TextPaint();
        }
        TextPaint textPaint = getPaint();

        // The stroke paint copies the size, flags and alpha of the view's own paint, so the
        // outline scales with the text.
        strokePaint.setTextSize( textPaint.getTextSize() );
        strokePaint.setFlags(textPaint.getFlags() );

        strokePaint.setAlpha( textPaint.getAlpha() );
        String text=this.getText().toString();
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        // Newlines are dropped because line breaks are chosen below from the measured width.
        text=text.replace("\n","");
        strokePaint.setTypeface( typeface );
        strokePaint.setLetterSpacing(0.09f);
        //描边
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#CC414141"));
        strokePaint.setStrokeWidth(5);

        // Example: maxWidth 1000px, 28dp at 84px and text 500px wide gives x = (1084 - 500) / 2 =
        // 292.
        if (strokePaint.measureText(text)<maxWidth){//绘制非多行文本
            // Centred within maxWidth plus 28dp, and raised by 12dp from the view's baseline.
            canvas.drawText(text, (maxWidth+DeviceUtil.dpToPxRoundedApp(28)- strokePaint.measureText(text)) / 2,getBaseline()-DeviceUtil.dpToPxRoundedApp(12), strokePaint);
        }else {//多行画文本
            int start=0;
            int l=0;
            // Each pass takes as many characters as fit. Line i sits i * 20dp below the first.
            for(int i=0;start<text.length();i++){
                int lineStart=l;
                // breakText counts how many characters from lineStart fit in maxWidth minus the
                // status bar height, measured with the view's own paint, and the loop continues
                // from there until the text is used up.
                l=lineStart+textPaint.breakText(text,lineStart,text.length(),true,maxWidth-StatusBarUtils.getStatusBarHeight(),null);
                start=l;
                String valueAt=text.substring(lineStart, l);
                canvas.drawText(valueAt, (maxWidth+StatusBarUtils.getStatusBarHeight()- strokePaint.measureText(valueAt)) / 2,getBaseline()+i*DeviceUtil.dpToPxRoundedApp(20)-DeviceUtil.dpToPxRoundedApp(12), strokePaint);
                Log.e("当前文字测量","文字宽度："+textPaint.measureText(text)+"屏幕宽度："+DeviceUtil.getScreenShortSide()+"getBaseline:"+(i+1));
            }
        }

        //填充
        strokePaint.setStyle( Paint.Style.FILL );
        strokePaint.setColor( Color.parseColor("#ffffff") );
        // The fill pass repeats the same tests and positions as the stroke pass, so the white text
        // lines up exactly inside its outline.
        if (strokePaint.measureText(text)<maxWidth){//绘制非多行文本
            canvas.drawText(text, (maxWidth+DeviceUtil.dpToPxRoundedApp(28)- strokePaint.measureText(text)) / 2,getBaseline()-DeviceUtil.dpToPxRoundedApp(12), strokePaint);
        }else {//多行画文本
            int start=0;
            int l=0;
            for(int i=0;start<text.length();i++){
                int lineStart=l;
                l=lineStart+textPaint.breakText(text,lineStart,text.length(),true,maxWidth-StatusBarUtils.getStatusBarHeight(),null);
                start=l;

                canvas.drawText(text.substring(lineStart, l), (maxWidth+StatusBarUtils.getStatusBarHeight()- strokePaint.measureText(text.substring(lineStart, l))) / 2,getBaseline()+i*DeviceUtil.dpToPxRoundedApp(20)-DeviceUtil.dpToPxRoundedApp(12), strokePaint);

            }
        }

        // super.onDraw runs last, so the view's normal text is drawn over the outlined text.
        super.onDraw( canvas );
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // shadowView gets the same bounds as this view so the two match in size and position.
        shadowView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        context.getAssets();

        CharSequence oldContext=shadowView.getText();
        // The text is copied over and a redraw requested only when it has changed, so unchanged
        // text causes no extra invalidation.
        if( oldContext == null || ( oldContext != null && !oldContext.equals(this.getText()) ) ){
            shadowView.setText(this.getText());
            this.postInvalidate();
        }
        // shadowView is measured with the same specs as this view.
        shadowView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        super.setLayoutParams(params);
        // The same layout parameters object is given to shadowView as well.
        shadowView.setLayoutParams(params);

    }
}
