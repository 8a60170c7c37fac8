package unnamed

class BottomSheetViewModel(
    messageStore: MessageStore,
    val chatSessionRepository: CreditsRouteMapper,
    val router: Analytics,
    val sheetPolicy: PhoneAuthRepository
) : BaseViewModel() {
    /**
     * No replay and a one-slot buffer. When the slot is full, emit suspends until a collector
     * takes the value.
     */
    val requests: MutableSharedFlow<Int> = MutableSharedFlow(0, 1, BufferOverflow.SUSPEND)

    /**
     * Collection starts at once, and the state stays 0 until the first request arrives.
     */
    val stateFlow: StateFlow<Int> = requests.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        OnEachFlow(messageStore.events(), StoreEventHandler(this, null)).launchIn(viewModelScope)
    }

    companion object {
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
