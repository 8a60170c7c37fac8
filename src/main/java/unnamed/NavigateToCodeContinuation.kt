/*
 * Navigates from phone number entry to the code screen and passes the entered number as text under
 * verification_phone_number.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel
import unnamed.BaseViewModel.Companion.navigateWithDefaults

fun VerificationPhoneNumberViewModel.navigateToCode(
) = navigateWithDefaults(
    R.id.verification_number_to_code,
    bundleOf("verification_phone_number" to phoneNumberInput.value.toString())
)
