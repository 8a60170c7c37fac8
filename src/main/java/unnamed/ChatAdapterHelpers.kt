package unnamed

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.belrelix.second.phone.R

/** Loads a colour resource as a state list, in the given theme. */
object ColorResources {
    fun load(@ColorRes id: Int, theme: Resources.Theme?, resources: Resources): ColorStateList? =
        ResourcesCompat.getColorStateList(resources, id, theme)
}

/** Hands a view's touches to [detector], which reports taps and long presses on its text. */
class GestureTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}

/** An image shown through ImageViewBinder keeps a placeholder while it loads. */
class ImageLoadCallback : (ImageConfigContext) -> Unit {
    override fun invoke(config: ImageConfigContext) {
        config.imagePlaceholder = R.drawable.placeholder_shape
    }
}
