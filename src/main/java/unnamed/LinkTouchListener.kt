/*
 * Gesture listener that maps a touch to a character offset in the TextView's layout and checks the
 * spans at that offset. A single tap on a URLSpan passes its URL to onLinkClick, and a long press
 * calls onLongClick. Both handlers shift the touch by offsetX and offsetY before the lookup, then
 * find the line from y and the offset within that line from x.
 */
package unnamed

import android.text.Layout
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchListener(
    val offsetX: Int,
    val offsetY: Int,
    val textView: TextView,
    val text: SpannableString,
    val onLinkClick: (String) -> Unit,
    val onLongClick: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(event: MotionEvent) {
        // Subtracting the offsets puts x and y in the frame the layout lookups use: a touch at x
        // 120 with offsetX 20 gives x 100.
        val x = event.x.toInt() - offsetX
        val y = event.y.toInt() - offsetY

        val location = with(textView) {
            val layout = getLayout()
            val line = layout.getLineForVertical(y)
            layout.getOffsetForHorizontal(line, x.toFloat())
        }

        val spans = text.getSpans(location, location, Any::class.java)
        if (spans.isEmpty()) {
            onLongClick()
        } else {
            onLongClick()
        }
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        val x = event.x.toInt() - offsetX
        val y = event.y.toInt() - offsetY

        val location = with(textView) {
            val layout = getLayout()
            val line = layout.getLineForVertical(y)
            layout.getOffsetForHorizontal(line, x.toFloat())
        }

        text.getSpans(location, location, URLSpan::class.java).let { spans ->
            if (spans.isNotEmpty()) {
                // Where links overlap at the offset, only the first span returned is used.
                val link = spans[0].url
                onLinkClick(link)
            }
        }

        return super.onSingleTapUp(event)
    }
}
