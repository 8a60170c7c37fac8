/*
 * Immutable description of a rectangle shape: its name, animated position, size and corner radius,
 * and a reversed flag. Its create method turns it into RectangleShapeContent bound to the given
 * host and layer. toString reports only position and size.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleContent implements ViewModelFactory {
    public final String name;
    public final AnimatedFloat cornerRadius;
    public final AnimatedValue<PointF, PointF> position;
    public final AnimatedValue<PointF, PointF> size;
    public final boolean reversed;

    public RectangleContent(String name, AnimatedValue position, AnimatedPoint size, AnimatedFloat cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public final DrawingContent create(AnimationHost drawable, AnimationComposition util, LayerBase layer) {
        return new RectangleShapeContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        return "RectangleShape{position=" + this.position + ", size=" + this.size + "}";
    }
}
