/*
 * A base image-load target with a fixed size. The width and height validated in the constructor
 * are passed to any size callback at once, and the request slot is a plain field behind setRequest
 * and getRequest. Most lifecycle and failure callbacks do nothing and are final; only
 * onLoadCleared may be overridden.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SizedTarget<R> implements Target2<R> {
   public final int width;
   public final int height;
   @Nullable
   public ImageRequest request;

   public SizedTarget(int width, int height) {
      // Invalid sizes are rejected here, so getSize only ever reports dimensions that passed this
      // check.
      if (!SizeUtils.isValidDimensions(width, height)) {
         ArgumentErrors.raise(StringConcat.concat(width, height, "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ",
               " and height: "));
         throw null;
      }
      this.width = width;
      this.height = height;
   }

   @Override
   public final void getSize(@NonNull SizeCallback cb) {
      // The callback is called synchronously with the stored size, which is why removeCallback has
      // nothing to undo.
      cb.onSizeReady(this.width, this.height);
   }

   @Override
   public void onLoadCleared(@Nullable Drawable placeholder) {
   }

   @Override
   public final void onLoadFailed(@Nullable Drawable errorDrawable) {
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   @Nullable
   public final ImageRequest getRequest() {
      return this.request;
   }

   @Override
   public final void removeCallback(@NonNull SizeCallback cb) {
   }

   @Override
   public final void setRequest(@Nullable ImageRequest request) {
      this.request = request;
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
