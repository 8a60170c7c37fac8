/*
 * A closed set of analytics events: eight stateless tap or view objects, plus Info, which carries
 * one of the three Type values.
 */
package unnamed

sealed interface ScreenEvent : AppAnalyticsEvent {
    object ClaimTap : ScreenEvent
    object ContactUsTap : ScreenEvent
    object FaqTap : ScreenEvent
    object PolicyTap : ScreenEvent
    object RateUsTap : ScreenEvent
    object TermsTap : ScreenEvent
    object ViewSettings : ScreenEvent
    object Onboarding : ScreenEvent

    /** An information screen of the onboarding was shown. */
    data class Info(val screenType: Type) : ScreenEvent

    enum class Type { INFO_1, INFO_2, INFO_3 }
}
