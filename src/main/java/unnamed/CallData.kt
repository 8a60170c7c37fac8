/*
 * Gives every row of the list an id, so day headers and voicemails can be told apart and compared
 * as one list.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.AudioUi
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * A row of the voicemail list: a day header, or one voicemail.
 */
sealed class CallData {

    abstract val id: Long

    data class DateItem(
        val text: AlertText,
        val timestamp: Long
    ) : CallData() {
        /**
         * A header's id is its timestamp, so two headers with the same timestamp share an id.
         */
        override val id: Long
            get() = timestamp
    }

    data class CallRecord(
        override val id: Long,
        val remoteId: String?,
        val title: AlertText,
        val time: AlertText,
        val audioUi: AudioUi,
        val isUnread: Boolean,
        val phoneNumber: String,
        val thumbnail: ImageUi,
        val transcriptionState: TranscriptionState,
        val divider: DividerStyle = DividerStyle.SHORT_LEFT
    ) : CallData() {
        /**
         * Read-only views of audioUi and isUnread under other names; they hold no state of their
         * own.
         */
        val audio: AudioUi
            get() = audioUi

        val isRead: Boolean
            get() = !isUnread
    }
}
