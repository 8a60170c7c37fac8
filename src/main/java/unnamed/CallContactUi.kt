/*
 * Display name and image for a call contact, defaulting to empty text and a user-circle icon.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

data class CallContactUi(
    val name: AlertText = AlertText.Empty,
    val image: ImageUi = UiResources.userCircleIcon
)
