package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun SetNumberViewModel.onSkipContinuation() {
    val phoneNumber = args.phoneNumber
    // Waits for the first emission. If it is null or no number matches args.phoneNumber, this
    // returns without sending analytics or dismissing.
    val data = phoneNumberInteractor.numbersFlow().first() as List<*>? ?: return
    val selectedNumber = data.find { number ->
        phoneNumber == (number as VerificationNumber).phoneNumber
    } as VerificationNumber? ?: return
    // The 2FA case also reports the subcase. Any other number reports only calls_sms.
    reactorCommon.send(
        AnalyticsEvent(
            "action_get_number_cancel",
            if (selectedNumber.isTwoFactor) {
                mapOf(
                    "use_case" to "2FA",
                    "use_subcase" to args.verificationSubcase.toString(),
                )
            } else {
                mapOf("use_case" to "calls_sms")
            },
        ),
    )
    // Dismisses before navigation is reset.
    phoneNumberInteractor.dismiss()
    waitThenResetNavigation()
}
