package com.belrelix.second.phone.feature.message.ui.chat

import com.belrelix.second.phone.core.ui.model.ImageUi

/** The picture of an MMS message in the chat: where it is loaded from and how far loading got. */
data class Attachment(
    val url: String?,
    val imageUi: ImageUi,
    val status: Status,
) {
    enum class Status {
        Loading,
        Loaded,
        Failed,
    }
}
