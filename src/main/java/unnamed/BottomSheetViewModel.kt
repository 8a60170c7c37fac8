package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BottomSheetViewModel(
    messageStore: MessageStore,
    val chatSessionRepository: CreditsRouteMapper,
    val router: TimedActionController,
    val sheetPolicy: PhoneAuthRepository,
    // The signed-in user's profile, read again once credits were added
    private val profileRepository: Repository,
) : BaseViewModel() {
    /**
     * No replay and a one-slot buffer. When the slot is full, emit suspends until a collector
     * takes the value.
     */
    val requests: MutableSharedFlow<CreditsDialogState> = MutableSharedFlow(0, 1, BufferOverflow.SUSPEND)

    /**
     * Collection starts at once, and the state stays null until the first request arrives.
     */
    val stateFlow: StateFlow<CreditsDialogState?> = requests.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        messageStore.events().onEach(StoreEventHandler(this)).launchIn(viewModelScope)
    }

    /** The credits screen's navigation (CreditsReason -> NavEvent). */
    val resultFactory: CreditsRouteMapper get() = chatSessionRepository

    fun postResult(event: NavEvent) = navigate(event)

    /** After credits were added: the profile, with its credits, is read again. */
    fun fetchProducts() {
        viewModelScope.launch { profileRepository.syncUserProfile() }
    }

    /** The rewarded ad of the low balance; once watched, the credits it brings are read. */
    fun onWatchAdClicked() {
        router.showMessage(REWARDED_PLACEMENT) { fetchProducts() }
    }

    companion object {
        private const val REWARDED_PLACEMENT = "banner_low_balance_rewarded"

        @JvmStatic
        suspend fun resolveSheetType(viewModel: BottomSheetViewModel): SheetType {
            val state = viewModel.sheetPolicy.currentState()
            if ((state as SheetPolicyState) is SheetPolicyState.Expanded) {
                return SheetType.FULL_SCREEN
            }
            return SheetType.BOTTOM_SHEET
        }
    }
}
