/*
 * Decodes animated WebP images, and animated AVIF on API 31 and above, into AnimatedImageDrawable
 * resources using Glide's decoder and header-parser types. The two nested decoders take either a
 * ByteBuffer or an InputStream. Each first checks the header in handles() with the outer object's
 * parser list, then passes the data to the shared static decodeAnimatedDrawable. The returned
 * resource wraps the drawable, reports an estimated byte size, and stops the animation when it is
 * recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AnimatedImageDecoder {
    /**
     * Used only by the stream decoder's header check.
     */
    public final ArrayPool arrayPool;
    /**
     * Header parsers that both nested decoders use to identify the image type.
     */
    public final ArrayList parsers;

    public AnimatedImageDecoder(ArrayList list, ArrayPool arrayPool2) {
        parsers = list;
        arrayPool = arrayPool2;
    }

    public static AnimatedDrawableResource decodeAnimatedDrawable(@NonNull ImageDecoder.Source source, int targetWidth, int targetHeight, @NonNull LoadOptions options) throws IOException {
        // The DecodeListener receives the target size and options and is passed as ImageDecoder's
        // header-decoded listener, so it runs before the pixels are decoded.
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeListener(targetWidth, targetHeight, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        // A drawable of any other type is reported, and the decode returns null instead of
        // throwing.
        DecodeLogger.report(decodeDrawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            drawable = animatedImageDrawable;
        }

        @Override
        @NonNull
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final int getSize() {
            AnimatedImageDrawable animatedImageDrawable = drawable;
            int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
            int pixels = animatedImageDrawable.getIntrinsicHeight() * intrinsicWidth;
            // Counts ARGB_8888 bytes for the intrinsic size and doubles the result, e.g. a 100x50
            // image at 4 bytes per pixel gives 5000 * 4 * 2 = 40000.
            return BitmapSizes.bytesPerPixel(Bitmap.Config.ARGB_8888) * pixels * 2;
        }

        @Override
        public final void recycle() {
            AnimatedImageDrawable animatedImageDrawable = drawable;
            // Stops playback and removes every animation callback registered on the drawable.
            animatedImageDrawable.stop();
            animatedImageDrawable.clearAnimationCallbacks();
        }

        @Override
        @NonNull
        public final Object get() {
            return drawable;
        }
    }

    public static final class ByteBufferAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder owner;

        public ByteBufferAnimatedDecoder(AnimatedImageDecoder animatedImageDecoder) {
            owner = animatedImageDecoder;
        }

        @Override
        public final Resource decode(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) throws IOException {
            // The buffer goes straight to ImageDecoder.createSource, so handles() is expected to
            // have accepted it first.
            return AnimatedImageDecoder.decodeAnimatedDrawable(ImageDecoder.createSource((ByteBuffer) obj), width, height, options);
        }

        @Override
        public final boolean handles(@NonNull Object obj, @NonNull LoadOptions options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) obj;
            AnimatedImageDecoder animatedImageDecoder = owner;
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.a.c(animatedImageDecoder.parsers, byteBuffer);
            // Static images and all other formats return false and are left to other decoders;
            // AVIF counts only from API 31.
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
    }

    public static final class StreamAnimatedDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder owner;

        public StreamAnimatedDecoder(AnimatedImageDecoder animatedImageDecoder) {
            owner = animatedImageDecoder;
        }

        @Override
        public final Resource decode(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) throws IOException {
            // The stream is first converted with ByteBufferUtil.fromStream and then decoded the
            // same way as the ByteBuffer path.
            return AnimatedImageDecoder.decodeAnimatedDrawable(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj)), width, height, options);
        }

        @Override
        public final boolean handles(@NonNull Object obj, @NonNull LoadOptions options) throws IOException {
            InputStream inputStream = (InputStream) obj;
            AnimatedImageDecoder animatedImageDecoder = owner;
            // Same type check as the ByteBuffer decoder, except that the stream variant also
            // passes the owner's array pool.
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.a.b(animatedImageDecoder.parsers, inputStream, animatedImageDecoder.arrayPool);
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
    }
}
