/*
 * Static helpers that start Glide loads into an ImageView. Every request goes through Glide.with
 * on the application instance, so loads follow the application's lifecycle rather than an
 * activity's. The variants differ in their source (URL string, drawable resource id or Bitmap), in
 * their transformation (circle crop, or GlideRoundedCornersTransform on all, top or bottom
 * corners) and in how the image is sized. Most URL loaders first turn a null URL into an empty
 * string. loadUrlFitToView and loadUrlAspectFit also resize the view itself into fixed buckets
 * built around 240dp before loading. Nothing is stored between calls.
 */
package education.comzechengeducation.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;

public class GlideUtils {

    /**
     * A shape of exactly 100 selects a circle crop with the default avatar as placeholder. Any
     * other value is passed as the first argument of GlideRoundedCornersTransform, with all
     * corners selected.
     */
    public static void loadRoundedUrl(String url, ImageView imageView, int shape) {
        RequestOptions options;
        if (shape == 100) {
            options = RequestOptions.bitmapTransform(new CircleCrop());
            // TextUtils.isEmpty is also true for null, so a null URL reaches Glide as an empty
            // string instead of null.
            if (TextUtils.isEmpty(url)) {
                url = "";
            }
            Glide.with(BaseApplication.getAppInstance())
                    .load(url).apply(options)
                    .placeholder(R.mipmap.default_avatar)
                    .into(imageView);
        } else {
            options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(shape, GlideRoundedCornersTransform.CornerType.ALL));
            if (TextUtils.isEmpty(url)) {
                url = "";
            }
            Glide.with(BaseApplication.getAppInstance())
                    .load(url).apply(options)
                    .into(imageView);

        }
    }

    public static void loadUrl(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image is decoded at its source
        // dimensions instead of being downsampled to the view's size.
        Glide.with(BaseApplication.getAppInstance())
                .load(url)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    public static void loadTopRoundedUrl(String url, ImageView imageView, int shape) {
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(shape, GlideRoundedCornersTransform.CornerType.TOP));
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(BaseApplication.getAppInstance())
                .load(url).apply(options)
                .into(imageView);
    }

    /**
     * url must be non-null, because contains is called on it directly. Any value without the
     * substring "http" counts as a bare name and gets a fixed service prefix. The test is a plain
     * substring check, so a name that merely contains "http" anywhere is left unchanged.
     */
    public static void loadRoundedWatermarkUrl(String url, ImageView imageView, int shape) {
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(shape, GlideRoundedCornersTransform.CornerType.ALL));
        if (!url.contains("http")) {
            url = "https://apicall.id-photo-verify.com/api/take_pic_wm/" + url;
        }
        Glide.with(BaseApplication.getAppInstance())
                .load(url).apply(options)
                .into(imageView);
    }

    /**
     * Same prefixing rule as loadRoundedWatermarkUrl, with no transformation applied.
     */
    public static void loadWatermarkUrl(String url, ImageView imageView) {
        if (!url.contains("http")) {
            url = "https://apicall.id-photo-verify.com/api/take_pic_wm/" + url;
        }
        Glide.with(BaseApplication.getAppInstance())
                .load(url)
                .into(imageView);
    }

    /**
     * resId is shown while the load is pending. Like loadUrl, the image is requested at its
     * original size.
     */
    public static void loadPlaceholderUrl(String url, ImageView imageView, int resId) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(BaseApplication.getAppInstance())
                .load(url)
                .placeholder(resId)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * Loads in two passes. The first decodes the URL as a Bitmap only to learn its width-to-height
     * ratio and resize imageView's layout params. The second loads that decoded Bitmap into the
     * view.
     */
    public static void loadUrlFitToView(String url, ImageView imageView) {
        Glide.with(BaseApplication.getAppInstance())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The local named width is ratio * 3, so width > 1 means ratio > 1/3.
                        // Example: a 600x800 image gives ratio 0.75 and width 2.25, which hits the
                        // first branch: a fixed 240dp height with a wrapped width.
                        float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
                        float width = (ratio * 3);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // url is captured from the enclosing method. An empty URL collapses the
                        // view to 0x0.
                        if (url.isEmpty()) {
                            layoutParams.width = DeviceUtil.dpToPxRoundedApp(0);
                            layoutParams.height = DeviceUtil.dpToPxRoundedApp(0);
                        } else if ((width > 1) && (ratio < 1)) {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (ratio == 1) {
                            layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                            layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (ratio > 1 && ratio < 3) {
                            // Covers 1 < ratio < 3. Example: 400x300 gives ratio 1.33, so the
                            // width is fixed at 240dp and the height wraps.
                            layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if ((width <= 1)) {
                            // Reached only when ratio <= 1/3. Example: 200x1000 gives ratio 0.2
                            // and width 0.6, so the view becomes 240dp tall and a third of that
                            // wide (integer division in pixels), and the image is cropped to fill
                            // it.
                            layoutParams.width = DeviceUtil.dpToPxRoundedApp(240) / 3;
                            layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else if (ratio >= 3) {
                            // Covers ratio >= 3. Example: 900x200 gives ratio 4.5, so the view
                            // becomes a 240dp-wide strip a third as high, center-cropped.
                            layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                            layoutParams.height = DeviceUtil.dpToPxRoundedApp(240) / 3;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            // Every finite ratio matches one of the branches above, so only NaN
                            // lands here.
                            layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                            layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // setAdjustViewBounds lets a WRAP_CONTENT side follow the drawable's
                        // aspect ratio. setLayoutParams makes the mutated params take effect
                        // through a new layout pass.
                        imageView.setAdjustViewBounds(true);
                        imageView.setLayoutParams(layoutParams);
                        // Loads the Bitmap that was just measured, so the view shows exactly the
                        // image its size was computed from, without fetching the URL again.
                        Glide.with(BaseApplication.getAppInstance()).load(bitmap).into(imageView);
                    }
                });
    }

    /**
     * Despite the parameter name, url is a drawable resource id. Only the bottom corners are
     * rounded.
     */
    public static void loadResourceBottomRounded(int url, ImageView imageView, int shape) {
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(shape, GlideRoundedCornersTransform.CornerType.BOTTOM));
        Glide.with(BaseApplication.getAppInstance())
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Issues the same request as loadUrl: null becomes empty, and the image loads at its original
     * size.
     */
    public static void loadUrlUnsized(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(BaseApplication.getAppInstance())
                .load(url)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * Same shape rule as loadRoundedUrl, applied to an in-memory Bitmap, so there is no URL
     * normalization.
     */
    public static void loadBitmapRounded(Bitmap bitmap, ImageView imageView, int shape) {
        RequestOptions options;
        if (shape == 100) {
            options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(BaseApplication.getAppInstance())
                    .load(bitmap).apply(options)
                    .placeholder(R.mipmap.default_avatar).into(imageView);
        } else {
            options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(shape, GlideRoundedCornersTransform.CornerType.ALL));
            Glide.with(BaseApplication.getAppInstance())
                    .load(bitmap).apply(options)
                    .into(imageView);
        }
    }

    /**
     * There is no override here, so Glide sizes the result to the target view, unlike loadUrl.
     */
    public static void loadUrlOriginal(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Glide.with(BaseApplication.getAppInstance())
                .load(url)
                .into(imageView);
    }

    /**
     * Resource-id counterpart of the non-circle branch of loadRoundedUrl. A shape of 100 gets no
     * special treatment here.
     */
    public static void loadResourceRounded(int resId, ImageView imageView, int shape) {
        RequestOptions options;
        options = RequestOptions.bitmapTransform(new GlideRoundedCornersTransform(shape, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(BaseApplication.getAppInstance())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void loadResource(int resId, ImageView imageView) {
        Glide.with(BaseApplication.getAppInstance())
                .load(resId)
                .into(imageView);
    }

    /**
     * Uses the same size buckets as loadUrlFitToView, but the caller supplies the ratio. A ratio
     * that matches no branch collapses the view to 0x0.
     */
    public static void loadUrlAspectFit(String url, ImageView imageView, float ratio) {
        // Unlike loadUrlFitToView, this sizes the view synchronously from the caller's ratio, so
        // the layout does not wait for a decode.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        imageView.setAdjustViewBounds(true);
        if (url != null && !TextUtils.isEmpty(url)) {
            float width = (ratio * 3);
            // Same buckets as loadUrlFitToView. Example: ratio 0.5 (width 1.5) gives a wrapped
            // width by a 240dp height, and ratio 2 gives a 240dp width by a wrapped height.
            if ((width > 1) && (ratio < 1)) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (ratio == 1) {
                layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (ratio > 1 && ratio < 3) {
                layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else if ((width <= 1)) {
                layoutParams.width = DeviceUtil.dpToPxRoundedApp(240) / 3;
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(240);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if ((ratio >= 3)) {
                layoutParams.width = DeviceUtil.dpToPxRoundedApp(240);
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(240) / 3;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // Only NaN reaches this branch, since every finite ratio matches one above.
                layoutParams.width = DeviceUtil.dpToPxRoundedApp(0);
                layoutParams.height = DeviceUtil.dpToPxRoundedApp(0);
            }
        } else {
            layoutParams.width = DeviceUtil.dpToPxRoundedApp(0);
            layoutParams.height = DeviceUtil.dpToPxRoundedApp(0);
        }
        imageView.setLayoutParams(layoutParams);
        // The load still runs after a collapse to 0x0. It uses url directly and applies no
        // transformation.
        Glide.with(BaseApplication.getAppInstance()).load(url).into(imageView);
    }
}
