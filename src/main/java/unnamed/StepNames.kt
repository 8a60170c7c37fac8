package unnamed

/**
 * The name an onboarding step is reported under.
 */
object StepNames {
    @JvmStatic
    fun nameOf(step: OnboardingEvent.InfoType): String = step.name.lowercase()
}
