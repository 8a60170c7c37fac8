/*
 * Moves on from the number-purpose screen according to the chosen purpose, after first clearing
 * any pending navigation. Calls/SMS goes to country selection. 2FA goes straight to number
 * selection for verification. Business goes to country selection when the license state is NONE,
 * and to verification otherwise. Every branch except business-to-verification logs an
 * action_use_case analytics event naming the use case.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.country.NewSelectNumberCountryArgs
import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment

suspend fun NumberPurposeViewModel.continueNumberPurpose() {
    navigator.clearPendingNavigation()

    when (choiceState.value) {
        NumberPurpose.CALLS_AND_SMS -> {
            analytics process AnalyticsEvent("action_use_case", mapOf("use_case" to "calls/sms"))

            // withUserAuth decides only whether popping up to the purpose screen also removes that
            // screen: with WITH_2FA it stays on the back stack, and otherwise inclusive is true
            // and it is removed.
            val withUserAuth = remoteConfigRepository.onboarding2faAbTest == Onboarding2faAbTest.WITH_2FA
            navigateWithDefaults(
                directions = R.id.to_country_selection,
                bundle = toBundle(
                    "ARGS" to NewSelectNumberCountryArgs(
                        tariffId = args.tariffId,
                        source = NumberSource.ONBOARDING,
                        forVerification = false,
                        subscriptionSource = args.subscriptionSource,
                        subscriptionType = args.subscriptionType
                    )
                ),
                popUpFragment = R.id.numberPurpose,
                inclusive = !withUserAuth
            )
        }

        NumberPurpose.BLOCKING_2FA -> {
            analytics process AnalyticsEvent("action_use_case", mapOf("use_case" to "2FA"))
            // This path skips country selection, so the arguments carry a fixed country code, no
            // state and forVerification set to true.
            val selectionArgs = NewSelectNumberFragment.createArguments(
                isoCountry = "XX",
                isoState = null,
                tariffId = args.tariffId,
                forVerification = true,
                subscriptionSource = args.subscriptionSource,
                subscriptionType = args.subscriptionType
            )
            navigateWithDefaults(
                directions = R.id.action_purpose_to_number_selection,
                bundle = selectionArgs
            )
        }

        NumberPurpose.BUSINESS -> {
            // Only ExpiryState.NONE leads on to country selection, and it does so without popping
            // the purpose screen; any other state opens verification flagged as coming from
            // business.
            settings.runInTransaction { license ->
                if (license == ExpiryState.NONE) {
                    analytics process AnalyticsEvent("action_use_case", mapOf("use_case" to "business"))

                    navigateWithDefaults(
                        directions = R.id.to_country_selection,
                        bundle = toBundle(
                            "ARGS" to NewSelectNumberCountryArgs(
                                tariffId = args.tariffId,
                                source = NumberSource.ONBOARDING,
                                forVerification = false,
                                subscriptionSource = args.subscriptionSource,
                                subscriptionType = args.subscriptionType
                            )
                        )
                    )
                } else {
                    // Only this branch sets consumed, and unlike the others it logs no analytics
                    // event.
                    consumed = true
                    navigateWithDefaults(
                        directions = R.id.to_verification,
                        bundle = toBundle(
                            "args_from_business" to true,
                            "args_from_whitelist" to false
                        )
                    )
                }
            }
        }
    }
}
