package com.belrelix.second.phone.feature.onboarding.ui.login

import unnamed.AnalyticsTracker
import unnamed.AppAnalyticsTracker
import unnamed.AuthAction
import unnamed.ScreenEvent

/** Analytics events of the sign-in screen. */
sealed class LoginEvent {
    /** The screen was shown. */
    data object Shown : LoginEvent()

    /** A sign-in attempt ended; a failure carries its [exception]. */
    data class Error(val exception: Throwable, val isSuccess: Boolean) : LoginEvent()
}

/** Sends a sign-in screen event as the app's sign-in analytics event. */
fun AnalyticsTracker.sendEvent(event: LoginEvent) = track(
    when (event) {
        LoginEvent.Shown -> AuthAction.ViewSignInScreen
        is LoginEvent.Error -> AuthAction.SignInResult(event.isSuccess, event.exception)
    }
)

/** Taps on the links of the sign-in screen's agreement text. */
fun AppAnalyticsTracker.trackPrivacyPolicy() = track(ScreenEvent.PolicyTap)

fun AppAnalyticsTracker.trackTermsOfUse() = track(ScreenEvent.TermsTap)

fun AppAnalyticsTracker.trackMessagingPolicy() = track(ScreenEvent.PolicyTap)
