/*
 * Wraps a Bitmap resource as a BitmapDrawable resource built with the Resources given at
 * construction; the load options are not read.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
	public final Resources resources;

	public BitmapDrawableTranscoder(@NonNull Resources resources) {
		this.resources = resources;
	}

	@Nullable
	@Override
	public final Resource<BitmapDrawable> transcode(
			@NonNull Resource<Bitmap> toTranscode,
			@NonNull LoadOptions options
	) {
		// A null input yields null instead of a wrapper; otherwise the Bitmap resource itself is
		// handed to BitmapDrawableResource.
		return toTranscode == null
				? null
				: new BitmapDrawableResource(resources, toTranscode);
	}
}
