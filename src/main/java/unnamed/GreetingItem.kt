package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * One row of the voicemail greeting list. id is null for the row that records a new greeting;
 * code is the greeting's code on the server.
 */
data class GreetingItem(
    val id: Long?,
    val code: String?,
    val name: AlertText,
    val isDefault: Boolean,
    val isSelected: Boolean,
    val isPlaying: Boolean,
    @JvmField val isRecording: Boolean,
)
