package education.comzechengeducation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 *
 * 滑动条
 */
public class SizeSeekBar extends AppCompatSeekBar {

    public SizeSeekBar(Context context) {
        this(context,null);
    }

    /**
     * Passing seekBarStyle as defStyleAttr means the theme's default seek bar style is looked up.
     */
    public SizeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SizeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
