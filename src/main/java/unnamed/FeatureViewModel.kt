package unnamed

class FeatureViewModel(
    private val featureName: String,
    private val enabled: Boolean,
    private val config: CallStateSource,
    private val store: ContactSource,
    private val logger: NameLookup
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(CallFullContactUi())
    val uiState = _uiState.asStateFlow()

    /**
     * Zero replay means emissions with no active collector are dropped, not buffered.
     */
    private val _events = MutableSharedFlow<Unit>(0)
    val events = _events.asSharedFlow()

    private val _commands = MutableSharedFlow<Unit>(0)
    val commands = _commands.asSharedFlow()

    private val _messages = MutableSharedFlow<Unit>(0)
    val messages = _messages.asSharedFlow()

    /**
     * The refresh, state collection and analytics start independently; their completion order is
     * not fixed.
     */
    init {
        viewModelScope.launch {
            sendRefresh()
        }
        // Every mapped state replaces the UI state; collection ends with viewModelScope.
        MappedCallStateFlow(config.stateFlow())
            .onEach { state -> _uiState.value = state }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            logger.log(AnalyticsData(feature = featureName, enabled = enabled))
        }
    }
}
