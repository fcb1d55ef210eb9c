/*
 * Rounds selected corners of bitmaps that Glide loads by filling a rounded-rectangle path with the
 * source image. Glide calls transform, which hands off to roundBitmap. roundBitmap prepares a
 * same-size ARGB_8888 bitmap and a shader-backed paint, then drawRoundedCorners turns the corner
 * type into eight radii that drawRoundRect adds to a path and paints. Radius and corner type are
 * fixed at construction and feed equals, hashCode and the disk cache key, so cached results are
 * reused only for identical settings.
 */
package education.comzechengeducation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide圆角处理方法
 */

public class GlideRoundedCornersTransform extends BitmapTransformation {
	/*圆角类型*/
	private CornerType cornerType;
	/*圆角半径*/
	private float radius;
	private static final int VERSION = 1;
	/**
	 * The bytes of this id prefix every disk cache key, keeping these keys apart from those of
	 * other transformations; changing the string stops earlier cached results from matching.
	 */
	private static final String CACHE_ID = "education.comzechengeducationGlideRoundedCornersTransform.1";
	/*缓存键*/
	private static final byte[] CACHE_ID_BYTES = CACHE_ID.getBytes(Key.CHARSET);

	public enum CornerType {
		ALL,
		TOP_LEFT,
		TOP_RIGHT,
		BOTTOM_LEFT,
		BOTTOM_RIGHT,
		TOP,
		BOTTOM,
		LEFT,
		RIGHT,
		TOP_LEFT_BOTTOM_RIGHT,
		TOP_RIGHT_BOTTOM_LEFT,
		TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
		TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
	}

	/**
	 * The radius passes through DeviceUtil.dpToPxRoundedApp before it is stored, so drawing,
	 * equality and cache keys all use the converted value rather than the argument.
	 */
	public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
		this.radius = DeviceUtil.dpToPxRoundedApp(radius);
		this.cornerType = cornerType;
	}

	/**
	 * outWidth and outHeight are ignored; the output keeps the source bitmap's own size.
	 */
	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		return roundBitmap(pool, toTransform);
	}

	/**
	 * Glide compares transformations when matching memory cache keys, so two instances are equal
	 * only when both stored radius and corner type match.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GlideRoundedCornersTransform)) {
			return false;
		}
		GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
		return Float.compare(radius, other.radius) == 0 && cornerType == other.cornerType;
	}

	/**
	 * Mixes the same two fields that equals compares, so equal instances hash alike; a null corner
	 * type contributes -1.
	 */
	@Override
	public int hashCode() {
		int result = 1960009454;
		result = 31 * result + Float.floatToIntBits(radius);
		result = 31 * result + (cornerType == null ? -1 : cornerType.ordinal());
		return result;
	}

	/**
	 * Writes the fixed id bytes, then eight more: the radius as a 4-byte float and the corner-type
	 * ordinal as a 4-byte int, or -1 for null.
	 */
	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		messageDigest.update(CACHE_ID_BYTES);
		messageDigest.update(ByteBuffer.allocate(8).putFloat(radius)
				.putInt(cornerType == null ? -1 : cornerType.ordinal()).array());
	}

	/**
	 * A null input yields null without touching the pool.
	 */
	private Bitmap roundBitmap(BitmapPool pool, Bitmap toTransform) {
		if (null == toTransform) {
			return null;
		}

		final int width = toTransform.getWidth();
		final int height = toTransform.getHeight();
		// Takes a pooled bitmap of the source size when one is available and creates a new one
		// only when the pool yields null.
		Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(),
					Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The shader paints source pixels at their own coordinates, so filling the path copies the
		// image inside the rounded outline and leaves the cut corners undrawn.
		paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		drawRoundedCorners(canvas, paint, new Path(), width, height);
		return result;
	}

	/**
	 * 根据圆角类型画图
	 */
	private void drawRoundedCorners(Canvas canvas, Paint paint, Path path, final int width, final int height) {
		// Path.addRoundRect reads radii as x/y pairs for top-left, top-right, bottom-right and
		// bottom-left in that order; for example BOTTOM_LEFT with radius 12 gives
		// {0,0,0,0,0,0,12,12}, rounding only the last pair.
		switch (cornerType) {
			case ALL:
				drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
						canvas, paint, path, width, height);
				break;
			case TOP_LEFT:
				drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
				break;
			case TOP_RIGHT:
				drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
				break;
			case BOTTOM_LEFT:
				drawRoundRect(new float[]{0, 0, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
				break;
			case BOTTOM_RIGHT:
				drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
				break;
			case TOP:
				drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
				break;
			case BOTTOM:
				drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, canvas, paint, path, width, height);
				break;
			case LEFT:
				drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
				break;
			case RIGHT:
				drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
				break;
			case TOP_LEFT_BOTTOM_RIGHT:
				drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
				break;
			case TOP_RIGHT_BOTTOM_LEFT:
				drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, radius, radius}, canvas, paint, path, width, height);
				break;
			case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
				drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
				break;
			case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
				drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, radius, radius}, canvas, paint, path, width, height);
				break;
			default:
				throw new RuntimeException("RoundedCorners type not belong to CornerType");
		}
	}

	/**
	 * 画圆角矩形
	 */
	private void drawRoundRect(float[] radii, Canvas canvas, Paint paint, Path path, final int width, final int height) {
		// The rectangle spans the whole bitmap, so only the corner arcs are cut away.
		path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
		canvas.drawPath(path, paint);
	}
}
