/*
 * Models the rows a call list can show: call entries plus two banner rows with fixed ids.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

sealed interface CallListItem {
    /**
     * Banners return constant negative ids: FreeNumberBanner -1, AdBanner -2.
     */
    val id: Long

    data object FreeNumberBanner : CallListItem {
        override val id: Long
            get() = -1L
    }

    data class CallItem(
        override val id: Long,
        val photo: ImageUi,
        val name: AlertText,
        val type: CallType,
        val date: AlertText,
    ) : CallListItem

    data object AdBanner : CallListItem {
        override val id: Long
            get() = -2L
    }
}
