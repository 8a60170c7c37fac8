/*
 * Gives each phone-number status a display label and a color resource for showing that status.
 */
package unnamed

import androidx.annotation.ColorRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText

enum class AppNumberStatus(
    val label: AlertText,
    @ColorRes val colorRes: Int,
) {
    ACTIVE(label = AlertText.TextRes(R.string.number_status_active), colorRes = R.color.number_status_active),
    EXPIRED(label = AlertText.TextRes(R.string.number_status_expired), colorRes = R.color.number_status_expired),
    LOCKED(label = AlertText.TextRes(R.string.number_status_locked), colorRes = R.color.number_status_locked),
    /**
     * NONE shows an empty label on a transparent color, so it displays nothing.
     */
    NONE(label = AlertText.Empty, colorRes = android.R.color.transparent);
}
