package unnamed

import android.text.Annotation
import android.text.style.ClickableSpan
import android.view.View

/**
 * The span of a "link" annotation in a formatted text: a tap hands the annotation's value (the
 * url) to [onLinkClicked].
 */
class LinkSpan(
    private val onLinkClicked: (url: String) -> Unit,
    private val annotation: Annotation,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onLinkClicked(annotation.value)
    }
}
