package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R

class VerificationNavigator {

    /**
     * Ignores argument and always navigates to verification marked as from whitelist, not
     * business.
     */
    fun getAction(argument: Any?): NavEvent =
        NavEvent.NavigateTo(
            R.id.global_to_verification,
            bundleOf("args_from_business" to false, "args_from_whitelist" to true),
            null,
            false
        )

    /** The phone number verification screen, opened for a business number or a number the whitelist refused. */
    fun createPhoneNumberDirection(isFromBusiness: Boolean, isFromWhitelist: Boolean): NavEvent =
        NavEvent.NavigateTo(
            R.id.global_to_verification,
            bundleOf("args_from_business" to isFromBusiness, "args_from_whitelist" to isFromWhitelist),
        )
}
