package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

/** The player's header: its title, its picture, and whether the speaker toggle shows. */
data class PlayerConfigUi(
    val pageTitle: AlertText,
    val profileSource: ImageUi,
    val changeSpeakerEnabled: Boolean,
) {
    val text: AlertText get() = pageTitle
    val image: ImageUi get() = profileSource
    val visible: Boolean get() = changeSpeakerEnabled
}
