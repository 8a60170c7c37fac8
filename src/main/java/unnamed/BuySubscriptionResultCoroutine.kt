/*
 * After a subscription result, buys the reserved number under the chosen tariff group. On success
 * it syncs the profile, logs the purchase and shows a congratulation alert; on failure it resets
 * navigation state and shows the error.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.number.ui.v2.number.CongratsBoughtNumberAlertMessageUi
import kotlinx.coroutines.flow.firstOrNull

suspend fun SetNumberViewModel.buySubscriptionResultCoroutine(subscriptionResult: BuySubscriptionResult) {
    val navigationState = navigationState
    val purchaseUseCase = purchaseUseCase
    // When no purchase was made, it only waits and resets navigation, and nothing is bought.
    if (subscriptionResult.isSubscriptionPurchased.not()) {
        waitThenResetNavigation()
        return
    }

    val number = numberRepository.reservedNumber().firstOrNull()
    val tariffGroupId = subscriptionResult.tariffGroupId
    // With no tariff group or no reserved number, the function returns quietly and leaves
    // navigation state untouched.
    if (tariffGroupId == null || number == null) return

    navigationState.emit(true)
    val buyNumberRequestResult = purchaseUseCase.buyNumber(number, tariffGroupId)
    if (buyNumberRequestResult.isSuccess) {
        navigator.syncUserProfile()
        eventLog.log(number.toBuyNumberSuccess(args.forVerification, args.verificationSubcase))
        showAlert(
            ui = CongratsBoughtNumberAlertMessageUi(
                number = phoneFormatter.format(number.phoneNumber, true)
            )
        )
    }

    buyNumberRequestResult.onFailure { e ->
        navigationState.emit(false)
        showError(e)
    }
}
