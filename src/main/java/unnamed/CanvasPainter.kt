/*
 * Declares one operation that draws onto a given Android Canvas.
 */
package unnamed

import android.graphics.Canvas

public interface CanvasPainter {
    public fun paint(canvas: Canvas)
}
