package com.belrelix.second.phone.feature.onboarding.ui.login

import android.content.Intent

/**
 * What the sign-in screen shows or does: the progress indicator (Hidden, Visible), the error to
 * show, the sign-in activity to launch, moving on once signed in, and the outcome of a login
 * attempt (Idle, Success, Error).
 */
sealed class LoginState {
    data object Idle : LoginState()
    data object Hidden : LoginState()
    data object Visible : LoginState()
    data object Continue : LoginState()
    data object Success : LoginState()
    data class LaunchSignIn(val intent: Intent) : LoginState()
    data class ShowError(val message: Throwable?) : LoginState()
    data class Error(val cause: Throwable) : LoginState()
}
