package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * MVI, State
 * 1. состояние экрана.
 * 2. состояние ошибки.
 */
class BannerViewModel(
    private val navigator: Navigator,
) : BaseViewModel() {

    /**
     * The screen starts in NoPermission until something sets another state.
     */
    private val _state: MutableStateFlow<SubscriptionState> = MutableStateFlow(PermissionState.NoPermission)
    val stateFlow: StateFlow<SubscriptionState> = _state.asStateFlow()

    /**
     * null means no error is shown.
     */
    private val _errorState: MutableStateFlow<AppError?> = MutableStateFlow(null)
    val errorFlow: StateFlow<AppError?> = _errorState.asStateFlow()
}

/** The banner page state: the same permission states as the other onboarding pages. */
typealias SubscriptionState = PermissionState
