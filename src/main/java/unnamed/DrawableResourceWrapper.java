/*
 * Wraps a non-null drawable as a resource. get hands out a fresh copy from the drawable's constant
 * state when it has one, and otherwise the wrapped instance itself. initialize prepares bitmap
 * data before the first draw.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResourceWrapper<T extends Drawable> implements ResourceHandle, InitializableResource {
    public final T drawable;

    public DrawableResourceWrapper(T drawable) {
        ArgumentChecks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    @NonNull
    public final Object get() {
        T current = this.drawable;
        Drawable.ConstantState constantState = current.getConstantState();
        // Without constant state no copy can be made, so every caller receives the same drawable
        // object.
        if (constantState == null) {
            return current;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T current = this.drawable;
        // Only bitmap and GIF-frame drawables are prepared; other drawable types are left
        // untouched.
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().prepareToDraw();
        } else if (current instanceof GifFrameDrawable) {
            ((GifFrameDrawable) current).state.frameLoader.firstFrame.prepareToDraw();
        }
    }
}
