/*
 * Wraps another drawable and draws it clipped to a circle of the given diameter, centred on the
 * current bounds. Alpha, color filter, opacity and bounds pass straight through to the wrapped
 * drawable. The clip path is rebuilt on every bounds change.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable

class CircleClipDrawable(val wrapped: Drawable, private val size: Float) : Drawable() {

    /**
     * The circle starts centred at the origin, so it only lines up with the drawable after
     * onBoundsChange moves it.
     */
    val clipPath = Path().apply {
        addCircle(0f, 0f, size / 2f, Path.Direction.CW)
    }

    override fun getOpacity() = wrapped.opacity
    override fun setAlpha(alpha: Int) {
        wrapped.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wrapped.colorFilter = colorFilter
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        wrapped.setBounds(bounds)
        // Rebuild the circle at the origin so repeated bounds changes do not accumulate offsets
        clipPath.reset()
        clipPath.addCircle(0f, 0f, size / 2f, Path.Direction.CW)
        clipPath.offset(bounds.exactCenterX(), bounds.exactCenterY())
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        wrapped.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
