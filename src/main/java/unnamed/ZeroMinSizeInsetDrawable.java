/*
 * InsetDrawable that does not take its sizing from the wrapped drawable. It reports -1 for both
 * minimum dimensions and returns false from getPadding without writing into the given Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class ZeroMinSizeInsetDrawable extends InsetDrawable {
    public ZeroMinSizeInsetDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override // android.graphics.drawable.DrawableWrapper, android.graphics.drawable.InsetDrawable, android.graphics.drawable.Drawable
    public final int getMinimumHeight() {
        return -1;
    }

    @Override // android.graphics.drawable.DrawableWrapper, android.graphics.drawable.InsetDrawable, android.graphics.drawable.Drawable
    public final int getMinimumWidth() {
        return -1;
    }

    @Override // android.graphics.drawable.InsetDrawable, android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        // Returning false reports that the drawable has no padding, so the insets given to the
        // constructor are not offered to a view as padding.
        return false;
    }
}
