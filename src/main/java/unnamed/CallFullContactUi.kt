/*
 * UI state for a contact's name, number and image. With no arguments it holds empty text and the
 * shared user-circle icon.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

data class CallFullContactUi(
    val name: AlertText = AlertText.Empty,
    val number: AlertText = AlertText.Empty,
    val image: ImageUi = UiResources.userCircleIcon
)
