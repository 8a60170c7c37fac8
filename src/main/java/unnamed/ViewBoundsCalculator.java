/*
 * Abstract strategy whose subclasses compute and interpolate RectF bounds, report several counts,
 * and resize or clip a view; kind is stored for them.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public abstract class ViewBoundsCalculator {
    /**
     * Set once at construction; nothing in this class reads it.
     */
    public final int kind;

    public ViewBoundsCalculator(int kind) {
        this.kind = kind;
    }

    /**
     * Implementations decide which of the three rectangles serve as inputs and which receive the
     * result.
     */
    public abstract void computeBounds(RectF rect1, RectF rect2, RectF rect3);

    public abstract RectF makeRect(float f1, float f2, float f3, float f4);

    public abstract int getCornerCount();

    public abstract int getEdgeCount();

    public abstract int getPaddingCount();

    public abstract int getMarginCount();

    public abstract int getGapCount();

    public abstract void setViewSize(View view, int i3, int i4);

    public abstract void applyInterpolation(RectF rect1, RectF rect2, RectF rect3);

    public abstract void applyClip(View view, Rect rect, float f, float f1);
}
