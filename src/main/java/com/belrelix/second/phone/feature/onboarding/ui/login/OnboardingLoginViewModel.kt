package com.belrelix.second.phone.feature.onboarding.ui.login

import com.belrelix.second.phone.core.ui.base.BaseViewModel
import com.belrelix.second.phone.feature.onboarding.ui.login.LoginEvent
import unnamed.AuthException
import unnamed.AuthServiceInteractor
import unnamed.AuthUserInteractor
import unnamed.EntryRepository as FirstLaunchInteractor
import unnamed.UserDataInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.Timber as Logger
import com.belrelix.second.phone.feature.onboarding.ui.login.LoginCredentials
import navigation.NavigationCommand
import unnamed.AppUrlsProvider
import unnamed.TokenRepository

internal class OnboardingLoginViewModel(
    private val authServiceInteractor: AuthServiceInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val appUrlsProvider: AppUrlsProvider,
    private val authUserInteractor: AuthUserInteractor,
    private val tokenRepository: TokenRepository,
    private val firstLaunchInteractor: FirstLaunchInteractor
) : BaseViewModel() {

    private val mutableLoginState = MutableStateFlow<LoginState>(value = LoginState.Idle)

    val loginState = mutableLoginState.asStateFlow()

    init {
        service.sendEvent(event = LoginEvent.Shown)
    }

    private suspend fun performLogin(credentials: LoginCredentials): LoginState {

        // These returns leave performLogin itself, not the lambda; that only compiles because the
        // lambdas are inlined.
        authUserInteractor.login(credentials)
            .onSuccess {
                // A successful login clears stored tokens and marks the user logged out before
                // reporting Success.
                tokenRepository.clear()
                userDataInteractor.setLoggedIn(isLoggedIn = false)
                return LoginState.Success
            }.onFailure { error ->
                Logger.e(error)
                // Every failure is logged and reported, then authorize is still called with the
                // same request.
                service.sendEvent(event = LoginEvent.Error(exception = error, false))
                authServiceInteractor.authorize(request = credentials.request)
                // An auth error leaves the screen idle instead of showing an error state
                if (error !is AuthException) {
                    return LoginState.Error(cause = error)
                }
            }

        // Reached only for an AuthException, since success and other failures return earlier.
        return LoginState.Idle
    }

    override fun onBackPressed() {
        navigate(command = NavigationCommand.Back)
    }
}
