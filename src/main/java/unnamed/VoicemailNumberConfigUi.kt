/*
 * Holds one number's voicemail row: availability is unknown while null, voicemail is off, the
 * greeting name is the default one, and the title is the get-new-number item.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.view.title.NumberListItem

data class VoicemailNumberConfigUi(
    val isAvailable: Boolean? = null,
    val isEnabled: Boolean = false,
    val greetingsName: AlertText = AlertText.TextRes(R.string.voicemail_default_greeting),
    val titleNumber: NumberListItem = NumberListItem.GetNewNumberItem
)
