package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/** The latest message of one conversation, as the messages widget lists it. */
data class WidgetMessage(
    val senderName: String,
    val contactNumber: String,
    val image: ImageUi,
    val date: AlertText,
    val text: String?,
    val isImage: Boolean
) {
    val contactImage: ImageUi get() = image

    /** The text of the message; null for a picture without text. */
    val messageBody: String? get() = text
}
