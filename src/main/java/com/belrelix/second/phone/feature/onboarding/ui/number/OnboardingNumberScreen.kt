package com.belrelix.second.phone.feature.onboarding.ui.number

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import unnamed.ErrorDialogFragment
import unnamed.ScreenKind
import unnamed.SubscriptionSource

/** The user's number as the onboarding shows it: its country and the formatted number. */
open class FormattedPhoneNumber(
    val regionCode: UiText?,
    val number: UiText,
)

/** The routes of the onboarding's number screen. */
object OnboardingNumberFragmentDirections {
    /** On to getting a number: the choice of its purpose, as the onboarding's. */
    fun actionOnboardingNumberFragmentToOnboardingNumberForBuyFragment(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_onboardingNumberFragment_to_onboardingNumberForBuyFragment
        override val arguments: Bundle =
            NumberPurposeFragment.createArgs(SubscriptionSource.ONBOARDING, ScreenKind.ONBOARDING, null)
    }
}

/** The buttons wait while the screen checks the user's number. */
fun OnboardingNumberFragment.handleLoadingChanged(isLoading: Boolean) {
    binding.btSelect.isEnabled = !isLoading
    binding.btCancel.isEnabled = !isLoading
}

fun OnboardingNumberFragment.handleErrorState(error: Throwable) {
    ErrorDialogFragment.Launcher.show(parentFragmentManager, error)
}
