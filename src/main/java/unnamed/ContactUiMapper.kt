/*
 * Converts a ContactRecord into a list-item ContactUi, deriving the flag image from its country
 * code and a support-type set from its four capability booleans.
 */
package unnamed

import unnamed.CountryListItem as ContactListItem

fun ContactRecord.toContactUi(): ContactListItem.ContactUi {
    return ContactListItem.ContactUi(
        countryCode = countryCode,
        flag = countryCode.flagImagePath(),
        name = name.textFrom(),
        supportTypes = buildSet {
            if (voice) add(CountrySupportType.VOICE)
            if (sms) add(CountrySupportType.SMS)
            if (mms) add(CountrySupportType.MMS)
            if (voiceMail) add(CountrySupportType.VOICE_MAIL)
        },
        isFavorite = favorite
    )
}
