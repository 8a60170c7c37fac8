/*
 * Image target that shows a loaded resource by casting it to Drawable and setting it on the
 * wrapped ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class DrawableImageTarget extends ImageViewTarget {
    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public final void setResource(@Nullable Object obj) {
        ((ImageView) this.view).setImageDrawable((Drawable) obj);
    }
}
