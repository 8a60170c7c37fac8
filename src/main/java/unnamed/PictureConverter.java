/*
 * Renders a recorded Picture into a Bitmap through the platform Bitmap.createBitmap(Picture) call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public final class PictureConverter {

    public static Bitmap createBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
