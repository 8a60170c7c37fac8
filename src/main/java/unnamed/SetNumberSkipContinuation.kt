/*
 * Handles a skip on the number screen: it logs a cancel event, releases any reserved number,
 * clears the selection and then resets navigation.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun SetNumberViewModel.onSkipContinuation() {
    val phoneNumber = args.phoneNumber
    // The function stops without any effect if the first emission is null. It also stops if no
    // number matches args.phoneNumber.
    val data = numberRepository.numbers().first() as List<*>? ?: return
    val selectedNumber = data.find { number ->
        phoneNumber == (number as VerificationNumber).phoneNumber
    } as VerificationNumber? ?: return
    resources.track(
        AnalyticsEvent(
            "action_get_number_cancel",
            if (selectedNumber.isTwoFactor) {
                // Two-factor numbers also report the verification subcase as a string.
                mapOf(
                    "use_case" to "2FA",
                    "use_subcase" to args.verificationSubcase.toString(),
                )
            } else {
                mapOf("use_case" to "calls_sms")
            },
        ),
    )
    // Dismisses before navigation is reset: the held number is let go.
    numberRepository.reservedNumber().first()?.let { purchaseUseCase.releasePhoneNumber(it) }
    // The reservation is released and the selection cleared before navigation is reset.
    numberRepository.clearSelection()
    waitThenResetNavigation()
}
