package unnamed

/**
 * Accepting the conditions always sets the onboarding flag to true.
 */
suspend fun SubscriptionViewModel2.onAcceptModeConditions(
) = onOnboardingFlagChanged(true)
