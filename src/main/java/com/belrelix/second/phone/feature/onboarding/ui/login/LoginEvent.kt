package com.belrelix.second.phone.feature.onboarding.ui.login

/** Analytics events of the sign-in screen. */
sealed class LoginEvent {
    /** The screen was shown. */
    data object Shown : LoginEvent()

    /** A sign-in attempt failed; [isCancelled] tells a cancellation by the user apart. */
    data class Error(val exception: Throwable, val isCancelled: Boolean) : LoginEvent()
}
