/*
 * Maps each phone number status to the label text and the color resource used to show it.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText as Text

enum class NumberStatus(
    val label: Text,
    val colorResId: Int,
) {
    ACTIVE(
        label = Text.TextRes(R.string.number_status_active),
        colorResId = R.color.number_status_active,
    ),
    EXPIRED(
        label = Text.TextRes(R.string.number_status_expired),
        colorResId = R.color.number_status_expired,
    ),
    /**
     * Locked numbers use the general widget text color, not a status-specific one.
     */
    LOCKED(
        label = Text.TextRes(R.string.number_status_locked),
        colorResId = R.color.widget_text_color,
    ),
    /**
     * With no status, the label is empty and the color is transparent.
     */
    NONE(
        label = Text.Empty,
        colorResId = android.R.color.transparent,
    )
}
