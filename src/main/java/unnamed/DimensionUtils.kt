package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels of this device's screen. */
object DimensionUtils {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

fun Int.dpToPxAsInt(): Int = DimensionUtils.dpToPx(toFloat()).roundToInt()

fun Float.dpToPx(): Float = DimensionUtils.dpToPx(this)
