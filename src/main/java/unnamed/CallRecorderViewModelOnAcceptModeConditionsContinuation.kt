/*
 * Accepting the mode conditions sets the onboarding flag to true.
 */
package unnamed

suspend fun CallRecorderViewModel.onAcceptModeConditions(
) = onOnboardingFlagChanged(true)
