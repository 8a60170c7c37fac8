/*
 * Builds one row of the numbers list from a subscription and its already formatted number: the
 * country flag, a status label, and the message and missed-call counts.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText

/** A user's number as a row of the numbers lists: flag, formatted number, status, message and missed-call counts. */
internal object AppNumberMapper {
    fun map(model: SubscriptionModel, formattedNumber: String): AppNumberUi = AppNumberUi(
        id = model.id,
        countryImage = FlagImages.flagImagePath(model.country),
        number = AlertText.TextString(formattedNumber),
        status = when (model.status) {
            // Any other ExpiryState falls to NONE, whose empty label and transparent colour show
            // nothing.
            ExpiryState.ACTIVE -> AppNumberStatus.ACTIVE
            ExpiryState.EXPIRED -> AppNumberStatus.EXPIRED
            ExpiryState.LOCKED -> AppNumberStatus.LOCKED
            else -> AppNumberStatus.NONE
        },
        messages = AlertText.TextResFormatted(R.string.my_numbers_messages, listOf(model.messagesCount)),
        recent = AlertText.TextResFormatted(R.string.my_numbers_missed, listOf(model.callsCount)),
        isPrimary = model.isPrimary,
    )
}
