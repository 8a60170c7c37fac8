/*
 * A text span that runs its callback on tap and is underlined only when the style's isClickable is
 * true.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkClickableSpan(
    val onClick: () -> Unit,
    val style: SpannableViewHolder.ClickableStyle
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = style.isClickable
    }
}
