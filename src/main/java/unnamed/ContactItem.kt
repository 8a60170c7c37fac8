package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * A row of a contacts list: a contact (from the address book or the call history) or an action
 * row; [key] is the contact's id, or a fixed negative value for an action.
 */
sealed class ContactItem {
    abstract val key: Long
    abstract val icon: ImageUi
    abstract val text: AlertText

    data class Contact(
        override val key: Long,
        override val icon: ImageUi,
        override val text: AlertText,
        val isRegistered: Boolean
    ) : ContactItem()

    data class Action(
        override val key: Long,
        override val icon: ImageUi,
        override val text: AlertText
    ) : ContactItem()
}
