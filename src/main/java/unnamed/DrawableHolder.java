/*
 * Wraps a Drawable as a resource sized at four bytes per intrinsic pixel; clearing the load does
 * nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableHolder extends DrawableResource<Drawable> {
    @Override
    public final void onLoadCleared() {
    }

    @Override
    @NonNull
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public final int getSize() {
        Drawable drawable = this.drawable;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // For 10 by 20 this gives 800. A negative product, such as one from an intrinsic width of
        // -1, becomes 1.
        return Math.max(1, (drawable.getIntrinsicHeight() * intrinsicWidth) * 4);
    }

    public DrawableHolder(Drawable drawable) {
        super(drawable);
    }
}
