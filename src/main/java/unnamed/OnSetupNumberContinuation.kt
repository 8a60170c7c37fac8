/*
 * Splits set-up logging into a suspending entry and a plain helper: the entry reads only the first
 * emission of the numbers flow, and the helper matches and logs.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberArgs
import kotlinx.coroutines.flow.first

/** Logs the set-up of the held number: waits for the offered numbers, then finds the held one among them. */
suspend fun SetNumberViewModel.onSetupNumber() {
    val numbers = numberRepository.numbers().first()
    continueWith(numbers, args, this)
}

private fun continueWith(numbers: Any?, args: SetNumberArgs, viewModel: SetNumberViewModel): Any? {
        // Matches by exact equality of args.phoneNumber with each VerificationNumber.number; if
        // the list is null or nothing matches, no event is logged.
        val selected = (numbers as List<*>?)
            ?.firstOrNull { args.phoneNumber == (it as VerificationNumber).number } as VerificationNumber?
        if (selected != null) {
            val analyticsEvent = AnalyticsEvent(
                "action_setup_number",
                if (selected.isTwoFactor) {
                    mapOf(
                        "use_case" to "2FA",
                        "use_subcase" to args.verificationSubcase.toString()
                    )
                } else {
                    mapOf("use_case" to "calls_sms")
                }
            )
            viewModel.resources.logEvent(analyticsEvent)
        }
        return Unit
}
