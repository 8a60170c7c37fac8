/*
 * Sealed set of analytics events for the sign-in flow: screen view, sign-in and sign-out actions,
 * an overall sign-in result, and per-step results that each carry a success flag and an optional
 * throwable.
 */
package unnamed

sealed interface AuthAction : AppAnalyticsEvent {
    data object ViewSignInScreen : AuthAction

    data object ActionSignIn : AuthAction

    data class SignInResult(
        val isSuccess: Boolean,
        val throwable: Throwable?
    ) : AuthAction

    data object ActionSignOut : AuthAction

    /**
     * Step results share isSuccess and throwable through this interface, so a handler can read
     * them without matching the concrete step.
     */
    sealed interface SignInStepResult : AuthAction {
        val isSuccess: Boolean
        val throwable: Throwable?

        data class SignInWithGoogleResult(
            override val isSuccess: Boolean,
            override val throwable: Throwable?
        ) : SignInStepResult

        data class SignInWithFirebaseResult(
            override val isSuccess: Boolean,
            override val throwable: Throwable?
        ) : SignInStepResult

        data class SignInRestore(
            override val isSuccess: Boolean,
            override val throwable: Throwable?
        ) : SignInStepResult

        data class GetFirebaseTokenResult(
            override val isSuccess: Boolean,
            override val throwable: Throwable?
        ) : SignInStepResult
    }
}
