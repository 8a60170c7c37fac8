/*
 * A stateless event value: every instance equals every other and shares one fixed hash code and
 * string.
 */
package unnamed

class AppsFlyersOnboardingDisplayEvent {
    override fun equals(other: Any?): Boolean = this === other || other is AppsFlyersOnboardingDisplayEvent

    // hash of the onboarding id "new2"
    override fun hashCode(): Int = 3377810

    override fun toString(): String = "AppsFlyersOnboardingDisplayEvent(onboardingId=new2)"
}
