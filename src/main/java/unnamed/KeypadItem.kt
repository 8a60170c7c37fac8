package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * A row of the keypad's suggestion list: a matching contact, or an action row.
 */
sealed class KeypadItem {
    abstract val id: String

    data class Contact(
        override val id: String,
        val callName: AlertText,
        val image: ImageUi,
    ) : KeypadItem()

    data class Action(
        override val id: String,
        val contactName: AlertText,
        val image: ImageUi,
    ) : KeypadItem()
}
