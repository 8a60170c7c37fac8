/*
 * Builds the voicemail screen configuration from the account session and its greetings. With no
 * session it returns a default VoicemailConfig. Otherwise it picks a greeting, formats the number
 * and fills in the counts, the greeting label and a number item.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.view.title.NumberListItem

class VoicemailConfigCollector(private val outerViewModel: VoicemailsViewModel) {

    suspend operator fun invoke(
        accountConfig: Session?,
        greetings: List<Greeting>
    ): VoicemailConfig {
        if (accountConfig == null) return VoicemailConfig()
        // The first selected greeting wins. If none is selected, the contacts repository is asked
        // using the session's greeting ID, and either source may give null.
        val greeting =
            greetings.firstOrNull { it.isSelected }
                ?: outerViewModel.contactsRepository.updateRecord(accountConfig.voiceMailGreetingId)
        // The formatted number is shown only when the tariff is not free.
        val number = outerViewModel.networkMonitor.formatNumber(accountConfig.number, true)
        // Falls back to the default greeting string resource when there is no greeting or it has
        // no name.
        val contactName: AlertText =
            greeting?.name?.let { AlertText.TextString(it) }
                ?: AlertText.TextRes(R.string.voicemail_default_greeting)
        // Counts come straight from session fields: voiceMail becomes newMessagesCount and
        // voiceMailEnabled becomes callsWithDisabledVoicemailCount. On a free tariff the text is a
        // fixed masked number, while value always keeps the real number.
        return VoicemailConfig(
            newMessagesCount = accountConfig.voiceMail,
            callsWithDisabledVoicemailCount = accountConfig.voiceMailEnabled,
            contactName = contactName,
            number =
                NumberListItem.NumberItem(
                    text = if (accountConfig.isFreeTariff) AlertText.TextString("+1 (209) XXXXXX") else AlertText.TextString(number),
                    value = accountConfig.number,
                    isPrimary = accountConfig.isPrimary,
                    forward = false
                )
        )
    }
}
