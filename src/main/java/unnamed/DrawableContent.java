/*
 * Drawable content that reports its bounds into a RectF under a matrix and draws to a Canvas with
 * an alpha and optional shadow.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public interface DrawableContent extends Content {
    void getBounds(RectF bounds, Matrix matrix, boolean applyParentTransform);

    void draw(Canvas canvas, Matrix matrix, int alpha, @Nullable ShadowParams shadowParams);
}
