package unnamed

/**
 * Analytics events of the onboarding screens, and the experiment groups the onboarding reports.
 */
sealed interface OnboardingEvent : AppAnalyticsEvent {

    data class ContinueTap(val step: InfoType) : OnboardingEvent

    data class ContinuePermission(val permission: Enum<*>) : OnboardingEvent

    data object FirstLaunch : OnboardingEvent

    data class ViewOnboarding(val step: InfoType, val variant: ON_BOARDING_EXPERIMENT) : OnboardingEvent

    /**
     * The onboarding page shown.
     */
    enum class InfoType {
        INFO_1,
        INFO_2,
        INFO_3,
    }

    /**
     * Which onboarding the user sees.
     */
    @Suppress("ClassName")
    enum class ON_BOARDING_EXPERIMENT {
        OLD,
        NEW2,
    }

    /**
     * The opt-in group of the user.
     */
    sealed interface Group {
        data object GroupA : Group
        data object GroupB : Group
    }

    /**
     * The onboarding-steps group of the user.
     */
    sealed interface StepGroup {
        data object GroupA : StepGroup
        data object GroupB : StepGroup
    }
}
