/*
 * Reads the stored Google sign-in result into the view model's state, mapping failures to
 * Cancelled or Error.
 */
package unnamed

suspend fun OnboardingLoginViewModel.onGoogleSignInResult() {
    _state.value = googleSignInDataStore.readData()
        .onFailure { exception ->
            _state.value = when(exception) {
                is UserCancelledException -> SignInState.Cancelled
                else -> SignInState.Error(exception)
            }
            // Exits the whole function, so getOrThrow and the outer assignment never run.
            return
        }
        .getOrThrow()
        .let { result ->
            handleSignInResult(result)
        }
}
