/*
 * Draws views into newly allocated ARGB_8888 bitmaps for share images. Each call returns a fresh
 * bitmap to the caller.
 */
package education.comzechengeducation.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

/**
 * 截取View、ImageView的图片
 */
public class Image {

    /**
     * 按View当前的宽高把它画成图片(分享图用)
     */
    public static Bitmap viewToBitmap(View view) {
        // Width and height must both be positive, or createBitmap throws, so the view has to be
        // laid out before this is called.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return viewToBitmap(view);
    }

    /**
     * 把ImageView画到width x height的图片上(超出的部分截掉)
     */
    public static Bitmap createBitmap(int width, int height, ImageView imageView) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view draws from its own top-left corner, so anything beyond width or height is cut
        // off. Any area the view does not cover stays transparent.
        imageView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
