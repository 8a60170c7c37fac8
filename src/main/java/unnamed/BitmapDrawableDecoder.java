/*
 * Turns a decoder that yields Bitmap resources into one that yields BitmapDrawable resources.
 * handles leaves the decision entirely to the wrapped decoder. decode runs the wrapped decoder
 * with the same size and options, then wraps a non-null result together with the Resources given
 * at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> decoder;
    public final Resources resources;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = resources;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(@NonNull DataType source, @NonNull CacheKeyOptions options) throws IOException {
        return decoder.handles(source, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull CacheKeyOptions options) throws IOException {
        Resource<Bitmap> bitmapResource = decoder.decode(source, width, height, options);
        // A null from the wrapped decoder, meaning it produced nothing, is passed on as null
        // rather than as an empty wrapper.
        if (bitmapResource == null) return null;
        return new BitmapDrawableResource(resources, bitmapResource);
    }
}
