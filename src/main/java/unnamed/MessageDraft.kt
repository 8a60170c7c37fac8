package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

/** The message being written on a message screen: its photo and its text. */
data class MessageDraft(
    val image: ImageUi = ImageUi.NoImage,
    val text: String = "",
)
