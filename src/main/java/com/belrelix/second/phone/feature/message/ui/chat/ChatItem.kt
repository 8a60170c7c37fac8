/*
 * Models the rows of a chat list as a closed hierarchy: date headers, incoming, outgoing and
 * system messages, and a summary row of AI notes. Every row has a Long id. Message rows also carry
 * a uuid and an optional attachment, so helpers such as selection deletion and image reload can
 * treat all three kinds alike.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import unnamed.AiNoteUi
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText

sealed class ChatItem {

    abstract val id: Long

    data class DateItem(
        val date: AlertText,
        override val id: Long
    ) : ChatItem()

    sealed class MessageItem : ChatItem() {

        abstract val uuid: String
        abstract val attachment: Attachment?

        data class IncomingMessage(
            override val id: Long,
            override val uuid: String,
            val message: AlertText,
            val time: AlertText,
            override val attachment: Attachment? = null
        ) : MessageItem()

        data class OutgoingMessage(
            override val id: Long,
            override val uuid: String,
            val message: AlertText,
            val time: AlertText,
            val status: DeliveryStatus,
            override val attachment: Attachment? = null
        ) : MessageItem()

        data class SystemMessage(
            override val id: Long,
            override val uuid: String,
            val message: AlertText,
            val time: AlertText,
            override val attachment: Attachment? = null
        ) : MessageItem()

        enum class DeliveryStatus(@StringRes val stringRes: Int) {
            // NONE's 0 is not a valid resource ID, so callers must check for it before resolving
            // its label.
            FAILED(R.string.message_status_failed),
            NONE(0)
        }
    }

    /**
     * The ArrayList is kept by reference, so later changes made to it by its owner show through
     * notes.
     */
    data class AiSummaryItem(
        val dateRange: AlertText,
        val aiNotes: ArrayList<AiNoteUi>,
        val isOpened: Boolean,
        override val id: Long
    ) : ChatItem() {
        // The names the summary row reads: its heading, whether its notes are unfolded, the notes.
        val title: AlertText get() = dateRange
        val isExpanded: Boolean get() = isOpened
        val notes: List<AiNoteUi> get() = aiNotes
    }
}
