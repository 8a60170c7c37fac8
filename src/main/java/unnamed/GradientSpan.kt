package unnamed

import android.graphics.LinearGradient
import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * A custom CharacterStyle that applies a shader to the text paint.
 */
class GradientSpan(private val gradient: LinearGradient) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        // The shader overrides the paint colour, so the text is drawn with the gradient.
        tp.shader = gradient
    }
}
