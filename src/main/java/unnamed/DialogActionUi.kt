package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * One spoken segment of a call record's transcription as its dialog list shows it: when it starts
 * ([offset] from the start of the call) and how long it lasts, who spoke ([speaker]) and what was
 * said. tick changes on a refresh, so the list redraws the row that carries it.
 */
data class DialogActionUi(
    val offset: Long,
    val duration: Long,
    val speaker: Int,
    val alertText: AlertText,
    val tick: Long,
)
