package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

class CallRepository(
    val callEngine: RecorderController,
    val permissionChecker: StringMapMatcher,
    val audioManager: ContactLoader,
    val connectionMonitor: StatusCallback,
    val scopeProvider: SearchDataSource,
    val settingsSource: NumberRepository,
    val eventBus: ContactRepository2,
    val callSettings: ProfileSource
) : RecorderSession {
    /**
     * Background dispatcher plus its own job, so work launched here is tied to this repository's
     * scope.
     */
    val coroutineScope: CoroutineScope = createScope(BackgroundDispatcher.instance + JobFactory.newJob())
    val callStateState: MutableStateFlow<CallState> = MutableFlowFactory.create(CallState.Idle)
    val callStateFlow: AreasFlow = AwaitHelper.toValueFlow(callStateState)
    val audioRouteState: MutableStateFlow<AudioRouteState> = MutableFlowFactory.create(AudioRouteState.OTHER)
    val audioRouteFlow: AreasFlow = AwaitHelper.toValueFlow(audioRouteState)
    val deviceRouteMap = LinkedHashMap<AudioDevice, Int>()
    val muteState: MutableStateFlow<LevelState> = MutableFlowFactory.create(LevelState.Initial)
    val audioRouteFlowOut: AreasFlow = AwaitHelper.toValueFlow(muteState)
    val isMutedState: MutableStateFlow<Boolean> = MutableFlowFactory.create(false)
    val isMutedFlow: AreasFlow = AwaitHelper.toValueFlow(isMutedState)
    var session: RecordingCoroutine? = null

    /**
     * Listeners are registered after every state flow above exists, because their callbacks update
     * those flows.
     */
    init {
        val searchFlow = scopeProvider.getSearchSource()
        val handler = MessagesScopeHandler(this, null)
        AwaitHelper.launchIn(OnEachFlow(searchFlow, handler), coroutineScope)
        callEngine.setRecordingListener(ScreenStateHandler(this))
        callEngine.setPlaybackListener(AudioRouteListener(this))
        callEngine.setListener(StateEventDispatcher(this))
    }

    override fun startRecording(data: Map<String, String>): Boolean {
        var blocked = false
        // Blocks the calling thread until the schedule is fetched.
        runBlocking {
            blocked = callSettings.fetchSchedule()
        }
        // A blocked schedule rejects the request before the permission matcher is consulted.
        return !blocked && permissionChecker.matches(data)
    }

    override suspend fun sendCommand(sourceId: String, content: String) {
        // Reads only the current item list; a null list or no item with this id sends nothing.
        val item = settingsSource.observeItemsA().first()?.firstOrNull { it.id == sourceId }
        if (item != null) {
            callEngine.sendCommand(item.number, sourceId, content)
        }
    }

    override fun getStatus(): AreasFlow = callStateFlow

    /**
     * Returns call state, volume, route and mute flag to their starting values.
     */
    override fun destroy() {
        connectionMonitor.onClear()
        callStateState.update { CallState.Idle }
        callEngine.setVolume(0)
        audioRouteState.update { AudioRouteState.OTHER }
        isMutedState.update { false }
    }

    override fun pauseRecording() {
        callEngine.pauseRecording()
    }

    override fun resumeRecording() {
        isMutedState.update { callEngine.isPlaying() }
    }

    override fun stopRecording() {
        val engine = callEngine
        // Read before stopRecording so the Ended state names the call being stopped; null when
        // there is no active call.
        val callId = engine.getActiveCall()?.id
        engine.stopRecording()
        connectionMonitor.onClear()
        callStateState.update { CallState.Ended(callId) }
    }

    override fun mute() {
        callEngine.pausePlayback()
    }

    override fun unmute() {
        // Branches follow the declaration order of AudioRouteState.
        val value = when (audioRouteState.value.ordinal) {
            // For ordinal 0, earpiece wins over wired headset, which wins over bluetooth.
            0 -> deviceRouteMap[AudioDevice.EARPIECE]
                ?: deviceRouteMap[AudioDevice.WIRED_HEADSET]
                ?: deviceRouteMap[AudioDevice.BLUETOOTH_HEADSET]
            1 -> deviceRouteMap[AudioDevice.SPEAKERPHONE]
            else -> { Unreachable.fail(); return }
        }
        // A route with no stored device value sets the volume to 0.
        callEngine.setVolume(value ?: 0)
    }

    override fun getRecordingState(): AreasFlow = audioRouteFlow

    override fun getLevel(): AreasFlow = audioRouteFlowOut

    override fun isMuted(): AreasFlow = isMutedFlow
}
