/*
 * After sign-in, marks onboarding complete in the page controller, passing the login method.
 */
package unnamed

private suspend fun NewOnboardingViewModel.onSignInSuccessCoroutine() {
    pageController.complete(OnboardingMethod.LOGIN)
}
