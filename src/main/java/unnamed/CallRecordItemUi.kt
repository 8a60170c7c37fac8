/*
 * Holds the display-ready values for one call record row, with an id that satisfies
 * SwipeActionCallback.Identifiable.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

data class CallRecordItemUi(
    override val id: Long,
    val name: AlertText,
    val contactNumber: AlertText,
    val direction: CallDirection,
    val date: AlertText,
    val readState: ReadStatus,
    val transcriptionStateUi: TranscriptionStateUi,
) : SwipeActionCallback.Identifiable
