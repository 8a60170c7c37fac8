/*
 * Runs Google sign-in for the onboarding login screen. A click sends a LaunchSignIn intent through
 * a buffered channel. The picker's result comes back to parseSignInResult, which logs in through
 * performLogin. It then turns the outcome into Continue, ShowError or a hidden progress indicator.
 * events merges the progress StateFlow with those one-off events, while loginState keeps the last
 * login outcome. onSignInCompleted reloads the first-launch entries before hiding the progress.
 */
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
import timber.log.Timber
import com.belrelix.second.phone.feature.onboarding.ui.login.LoginCredentials
import unnamed.NavEvent as NavigationCommand
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AuthAction
import unnamed.GoogleSignInDataStore
import unnamed.UserCancelledException
import unnamed.AppUrlsProvider
import unnamed.TokenRepository

class OnboardingLoginViewModel(
    private val googleSignInDataStore: GoogleSignInDataStore,
    private val authServiceInteractor: AuthServiceInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val appUrlsProvider: AppUrlsProvider,
    private val authUserInteractor: AuthUserInteractor,
    private val tokenRepository: TokenRepository,
    private val firstLaunchInteractor: FirstLaunchInteractor
) : BaseViewModel() {

    /**
     * Starts as Idle and is written only by parseSignInResult, with Success, Error or Idle.
     */
    private val mutableLoginState = MutableStateFlow<LoginState>(value = LoginState.Idle)

    val loginState = mutableLoginState.asStateFlow()

    /** The progress indicator: Hidden or Visible (the screen hides it again after an error). */
    val loadingState = MutableStateFlow<LoginState>(LoginState.Hidden)

    /**
     * With a BUFFERED channel, send returns without waiting for a collector until the buffer
     * fills. Through receiveAsFlow, each event reaches one collector once, unlike loadingState,
     * which hands its latest value to every new collector.
     */
    private val signInEvents = Channel<LoginState>(Channel.BUFFERED)

    /** The progress indicator, then each one-off: the sign-in to launch, an error to show, Continue. */
    val events: Flow<LoginState> = merge(loadingState, signInEvents.receiveAsFlow())

    init {
        service.sendEvent(event = LoginEvent.Shown)
    }

    private suspend fun performLogin(credentials: LoginCredentials): LoginState {

        // onSuccess and onFailure are inline, so the return inside the success lambda leaves
        // performLogin with Success. The code after the chain runs only on failure.
        authUserInteractor.login(credentials)
            .onSuccess {
                tokenRepository.clear()
                userDataInteractor.setLoggedIn(isLoggedIn = false)
                return LoginState.Success
            }.onFailure { error ->
                Timber.e(error)
                service.sendEvent(event = LoginEvent.Error(exception = error, false))
                // Runs on every failure, before the error's type decides the returned state.
                authServiceInteractor.authorize(request = credentials.request)
                // An auth error leaves the screen idle instead of showing an error state
                if (error !is AuthException) {
                    return LoginState.Error(cause = error)
                }
            }

        // Reached only for an AuthException.
        return LoginState.Idle
    }

    fun onSignInGoogleClicked() {
        service.track(AuthAction.ActionSignIn)
        // Sent from a coroutine because Channel.send suspends. The screen launches the intent and
        // passes its result to parseSignInResult.
        viewModelScope.launch { signInEvents.send(LoginState.LaunchSignIn(googleSignInDataStore.signInIntent())) }
    }

    /** Takes the account picker's result: a chosen account is logged in, a closed picker leaves the screen idle. */
    fun parseSignInResult(data: Intent?) {
        viewModelScope.launch {
            // A failed read is tracked and hides the progress. A UserCancelledException ends the
            // attempt silently, any other error goes out as ShowError, and return@launch skips the
            // login.
            val request = googleSignInDataStore.readData(data).getOrElse { error ->
                service.track(AuthAction.SignInStepResult.SignInWithGoogleResult(false, error))
                loadingState.value = LoginState.Hidden
                if (error !is UserCancelledException) signInEvents.send(LoginState.ShowError(error))
                return@launch
            }
            service.track(AuthAction.SignInStepResult.SignInWithGoogleResult(true, null))
            val state = performLogin(LoginCredentials(request))
            // Stored before the event is sent, so loginState already holds the outcome when the
            // screen handles Continue or ShowError.
            mutableLoginState.value = state
            // Only the Idle outcome hides the progress here. After Success or Error, loadingState
            // is left unchanged.
            when (state) {
                LoginState.Success -> signInEvents.send(LoginState.Continue)
                is LoginState.Error -> signInEvents.send(LoginState.ShowError(state.cause))
                else -> loadingState.value = LoginState.Hidden
            }
        }
    }

    /** Signed in: the first-launch state is reloaded, which moves the app past the sign-in. */
    fun onSignInCompleted() {
        service.track(AuthAction.SignInResult(true, null))
        viewModelScope.launch {
            // loadEntries suspends until the reload finishes, so the progress is hidden only
            // afterwards.
            firstLaunchInteractor.loadEntries()
            loadingState.value = LoginState.Hidden
        }
    }

    override fun onBackPressed() {
        publish(command = NavigationCommand.Back)
    }
}
