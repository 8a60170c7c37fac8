/*
 * Bitmap transformation that copies the input into a pooled bitmap of the input's own size through
 * a clamped BitmapShader. It ignores outWidth and outHeight, and because every corner radius is
 * zero, the result is a plain copy with alpha enabled. equals, hashCode and the disk cache key all
 * rely on constants only, so every instance counts as the same transformation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

/**
 * Draws an image inside a rounded rect whose corner radii are all zero.
 */
public final class RoundedCornersTransformation extends Transformation {
    public static final byte[] ID =
            "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners"
                    .getBytes(CacheKey.CHARSET);

    @Override
    public final Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Paint defaultPaint = TransformationHelper.DEFAULT_PAINT;
        // RGBA_F16 input keeps that wide format, and any other config, including null, produces
        // ARGB_8888.
        Bitmap.Config config = !Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGBA_F16;
        // When this returns a bitmap other than the input, that bitmap is given back to the pool
        // after drawing.
        Bitmap toReuse = TransformationHelper.toMutableBitmap(pool, toTransform);
        Bitmap result = pool.get(toReuse.getWidth(), toReuse.getHeight(), config);

        result.setHasAlpha(true);

        BitmapShader shader = new BitmapShader(toReuse, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        RectF outRect = new RectF(0, 0, result.getWidth(), result.getHeight());
        Lock lock = TransformationHelper.LOCK;
        // Drawing happens under the shared helper lock, and the finally block releases it even if
        // drawing throws.
        lock.lock();
       try {
           Canvas canvas = new Canvas(result);

           // A bitmap taken from the pool may still hold old pixels, so the canvas is cleared to
           // transparent before drawing.
           canvas.drawColor(0, PorterDuff.Mode.CLEAR);

           Path path = new Path();
           path.addRoundRect(outRect, new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                   0.0F, 0.0F, 0.0F}, Path.Direction.CW);
           canvas.drawPath(path, paint);
           // Detaching the bitmap stops the canvas from holding a reference to the result.
           canvas.setBitmap(null);
       } finally {
            lock.unlock();
        }

        // Only a bitmap made for drawing is put back in the pool, never the caller's input bitmap.
        if (!toReuse.equals(toTransform)) {
            pool.put(toReuse);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, which matches the constant hash code and cache key.
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in fixed floats and one int constant, so every instance gets the
        // same hash.
        int result = 17;
        result = HashHelper.combine(0.0F, result);
        result = HashHelper.combineInt(-2013597734, result);
        result = HashHelper.combine(0.0F, result);
        result = HashHelper.combine(0.0F, result);
        return HashHelper.combine(0.0F, result);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // 16 bytes hold exactly four 4-byte floats, one per corner radius, and they are added
        // after ID so the key covers both the identity and the radii.
        messageDigest.update(ByteBuffer.allocate(16)
                .putFloat(0.0F)
                .putFloat(0.0F)
                .putFloat(0.0F)
                .putFloat(0.0F)
                .array());
    }
}
