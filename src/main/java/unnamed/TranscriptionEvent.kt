package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

/** The player sheet's header: the recording's date (epoch milliseconds), its name and the call's direction. */
data class TranscriptionEvent(
    val time: Long,
    val name: AlertText,
    val type: CallDirection,
)
