/*
 * Sets the voicemail player's title and profile image from the contact whose number matches the
 * voicemail. Contact lookups run in a fixed order and stop at the first hit. The result goes into
 * the view model's state flow, using either the contact's formatted name and photo or the
 * formatted number and a default thumbnail. The private helpers below give the lookups the names
 * used here and add no logic of their own.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerArgs
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerViewModel

import kotlinx.coroutines.flow.update

internal suspend fun PlayerViewModel.loadProfileData(
    voicemailUrl: String
) {
    // Both values are read once, so the whole update works on the same args and the same state
    // flow.
    val args: PlayerArgs = args
    val flow = state

    var contact = contactRepository.getContact(voicemailUrl)

    // Lookup order: the raw string first, then the parsed number's national form, then the number
    // formatted without "+", then with "+". If the raw string matches, parsing is never attempted.
    if (contact == null) {
        val voicemailNumber = numberLookup.find(voicemailUrl)

        // When the string cannot be turned into number parts, the contact stays null and the code
        // falls through to the number-only branch.
        if (voicemailNumber != null) {
            contact = contactRepository.getContact(voicemailNumber.contactKey)
            if (contact == null) {
                contact = contactRepository.getContact(voicemailNumber.lookupKey(false))
            }
            if (contact == null) {
                contact = contactRepository.getContact(voicemailNumber.lookupKey(true))
            }
        }
    }

    if (contact != null) {
        // The title is built from args.number together with the contact's name, not from the
        // string that was used to find the contact.
        val fullName = nameFormatter.format(args.number, contact.firstName, contact.lastName)
        // A photo path that is null or empty falls back to the bundled voicemail thumbnail; any
        // other path is shown as an image path.
        val thumbSource = contact.photoPath
            ?.takeIf { it.isNotEmpty() }
            ?.let { ImageUi.ImagePath(it) }
            ?: ImageUi.ImageRes(R.drawable.ic_voicemail_thumb)

        flow.update {
            it.copy(
                playerConfigUi = PlayerConfigUi(
                    pageTitle = AlertText.TextString(fullName),
                    profileSource = thumbSource,
                    changeSpeakerEnabled = false
                )
            )
        }
    } else {
        // No contact was found, so the title is the formatted args.number. The true flag is passed
        // to the phone formatter, and the thumbnail is the default one.
        val prettyNumber = phoneFormatter.format(args.number, true)

        flow.update {
            it.copy(
                playerConfigUi = PlayerConfigUi(
                    pageTitle = AlertText.TextString(prettyNumber),
                    profileSource = ImageUi.ImageRes(R.drawable.ic_voicemail_thumb),
                    changeSpeakerEnabled = false
                )
            )
        }
    }
}

// The lookups under the names this piece calls them: the contact of a number as the contacts store
// finds it, and the forms of the number (national, with the country code, with "+") it is tried in.
private suspend fun ContactRepository.getContact(number: String): FullContactInfo? = findContact(number)

private fun PhoneNumberFormatter.find(number: String): PhoneNumberParts? = findContact(number)

private val PhoneNumberParts.contactKey: String get() = nationalNumber

private fun PhoneNumberParts.lookupKey(withPlus: Boolean): String = format(withPlus)
