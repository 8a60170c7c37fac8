/*
 * Adds pinch zoom, drag and double-tap reset to an image view by keeping its own zoom matrix and
 * scale. Every touch event goes to both a scale detector and a gesture detector. Their callbacks
 * change zoomMatrix and scale, then applyZoom pushes the matrix to the view. At scale 1 the view
 * falls back to FIT_CENTER, and the first zoom step builds on the matrix that fitting produced.
 */
package com.belrelix.second.phone.core.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view for the full-screen picture preview: pinch to zoom (1x to 4x), drag to move a
 * zoomed picture, double tap to go back to the fitted size.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoomMatrix = Matrix()
    /**
     * Holds the total zoom relative to the fitted picture, kept between MIN_SCALE and MAX_SCALE.
     */
    private var scale = MIN_SCALE

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the total first, then scales by the ratio so the matrix lands exactly on the
            // limit. At 3.5 with a factor of 1.5, newScale is 4 and the step is 4/3.5, about 1.14.
            val newScale = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = newScale / scale
            scale = newScale
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Returning false at the fitted size leaves the drag unhandled, so an unzoomed picture
            // does not move.
            if (scale <= MIN_SCALE) return false
            // Scroll distances are the old position minus the new one, so they are negated to move
            // the picture with the finger.
            zoomMatrix.postTranslate(-distanceX, -distanceY)
            applyZoom()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    /** Shows the picture fitted again, without zoom. */
    fun resetZoom() {
        scale = MIN_SCALE
        zoomMatrix.reset()
        scaleType = ScaleType.FIT_CENTER
    }

    private fun applyZoom() {
        // Pinching back down to 1 drops the matrix and returns to fitting.
        if (scale <= MIN_SCALE) {
            resetZoom()
            return
        }
        if (scaleType != ScaleType.MATRIX) {
            // Start zooming from what FIT_CENTER shows.
            val current = Matrix(imageMatrix)
            current.postConcat(zoomMatrix)
            zoomMatrix.set(current)
            scaleType = ScaleType.MATRIX
        }
        imageMatrix = zoomMatrix
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always returns true so the view keeps receiving the rest of each gesture after
        // ACTION_DOWN.
        return true
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
