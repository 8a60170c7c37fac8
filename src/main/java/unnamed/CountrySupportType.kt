/*
 * Lists the country support features, each paired with its label string resource.
 */
package unnamed

import androidx.annotation.StringRes
import com.belrelix.second.phone.R

enum class CountrySupportType(@StringRes val labelRes: Int) {
    VOICE(R.string.number_selection_country_voice_support),
    SMS(R.string.number_selection_country_sms_support),
    MMS(R.string.number_selection_country_mms_support),
    VOICE_MAIL(R.string.number_selection_country_voice_mails_support),
}
