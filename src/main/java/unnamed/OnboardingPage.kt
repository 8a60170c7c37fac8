package unnamed

import com.belrelix.second.phone.R

/** A page of the first onboarding's pager; its [type] says which one. */
data class OnboardingPage(val type: OnboardingPageType)

/** The pages of the first onboarding, in the order they are shown. */
enum class OnboardingPageType(val content: PageUi) {
    PAGE_1(
        PageUi(
            imageRes = R.drawable.onboarding_transition_first,
            subtitleRes = null,
            titleRes = R.string.call_and_text,
            messageRes = R.string.internationally_at_low_costs,
        )
    ),
    PAGE_2(
        PageUi(
            imageRes = R.drawable.onboarding_transition_third,
            subtitleRes = null,
            titleRes = R.string.activate_your_second_phone,
            messageRes = R.string.free_3_day_trial,
        )
    ),
}

/** The name unnamed.OnboardingViewModel gives the page types. */
typealias PageType = OnboardingPageType
