/*
 * Coroutine body that submits the entered address and then moves on to number setup. It reads six
 * address fields from the view model and builds a NumberAddress with the selected country ISO and
 * the phone number from args. It then shows loading and sends the request. On success it navigates
 * to the set-number screen, passing the same args; on failure it hides loading and passes the
 * exception to codeChannel.
 */
package unnamed

import com.belrelix.second.phone.R
import unnamed.BaseViewModel.Companion.navigateWithDefaults
import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberFragment
import kotlinx.coroutines.CoroutineScope

internal class NewAddressSuspendLambda(
    val viewModel: NewAddressVerificationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val addressFields = viewModel.addressState.value
        // If any of the six fields is missing, the method returns before loading is shown or a
        // request is sent.
        val firstName = addressFields[AddressField.FIRST_NAME] ?: return
        val lastName = addressFields[AddressField.LAST_NAME] ?: return
        val streetLine = addressFields[AddressField.ADDRESS] ?: return
        val city = addressFields[AddressField.CITY] ?: return
        val region = addressFields[AddressField.REGION] ?: return
        val zipCode = addressFields[AddressField.POSTAL_CODE] ?: return
        val address = NumberAddress(
            firstName = firstName,
            lastName = lastName,
            street = streetLine,
            city = city,
            region = region,
            postalCode = zipCode,
            countryIso = viewModel.phoneNumberState.value,
            phoneNumber = viewModel.args.phoneNumber
        )
        val loadingState = viewModel.loadingState
        loadingState.emit(true)
        val result = viewModel.addressRepository.sendRequest(address)
        if (result.isSuccess) {
            val args = viewModel.args
            // forVerification is fixed at false for the next screen, and the trailing argument is
            // left null.
            viewModel.navigateWithDefaults(
                R.id.action_address_to_set,
                SetNumberFragment.newArgsBundle(
                    isoCountry = args.isoCountry,
                    phoneNumber = args.phoneNumber,
                    tariffGroup = args.tariffGroup,
                    forVerification = false,
                    subscriptionSource = args.subscriptionSource,
                    subscriptionType = args.subscriptionType,
                    null
                )
            )
        }
        // A successful result has no exception, so the method ends here after navigating; only
        // failures reach the steps below.
        val exception = result.exceptionOrNull() ?: return
        loadingState.emit(false)
        viewModel.codeChannel.emit(exception)
    }
}
