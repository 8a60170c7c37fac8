/*
 * Exposes the sign-in screen's state as a read-only flow and posts a view-sign-in action once on
 * creation. runEffect executes an AuthRequest and returns the resulting state to its caller.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class OnboardingLoginViewModel(
    private val authHandler: AuthRepository,
    private val analyticsHelper: UserDataInteractor,
    private val messageUseCase: AppUrlsProvider,
    private val authEffectHandler: SuspendAction,
    private val authEffectNotifier: NavigationHelper,
    private val scope: EntryRepository,
) : BaseViewModel() {

    private val _state = MutableStateFlow<OnboardingLoginState>(OnboardingLoginState.Idle)
    val state = _state.asStateFlow()

    init {
        actions.post(AuthAction.ViewSignInAction)
    }

    override fun goBack() {
        // Going back hides the app rather than returning to an earlier screen.
        navigate(NavEvent.HideApp)
    }

    suspend fun runEffect(
        effect: AuthRequest,
    ): OnboardingLoginState {
        // On success, it notifies, turns silent mode off and returns Success. On failure, it logs
        // the error, posts a failed SignInResult and saves the request's domain. It then returns
        // Idle for an AuthCancelledException and Error for any other failure.
        return authEffectHandler.execute(effect)
            .fold(
                onSuccess = {
                    authEffectNotifier.onSuccess()
                    analyticsHelper.setSilentModeEnabled(false)
                    OnboardingLoginState.Success
                },
                onFailure = {
                    Timber.e(it)
                    actions.post(AuthAction.SignInResult(false, it))
                    authHandler.saveDomain(effect.domain)
                    if (it is AuthCancelledException) OnboardingLoginState.Idle else OnboardingLoginState.Error(it)
                },
            )
    }
}
