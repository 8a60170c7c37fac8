/*
 * Holds the call screen's state as MutableStateFlows and exposes each read-only through
 * AwaitHelper.toValueFlow. The listeners registered on callEngine in init get this repository and
 * update the flows, while UI commands go straight to callEngine. destroy and stopRecording reset
 * the flows afterwards. Work from init runs on an IO scope whose SupervisorJob keeps one failing
 * child from cancelling the rest.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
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
    val eventBus: CallLogLocalDataSource,
    val callSettings: DoNotDisturbChecker
) : CallSessionManager {
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val callStateState: MutableStateFlow<CallState> = MutableFlowFactory.create(CallState.Idle)
    val callStateFlow: StateFlow<CallState> = AwaitHelper.toValueFlow(callStateState)
    val audioRouteState: MutableStateFlow<AudioRouteState> = MutableFlowFactory.create(AudioRouteState.OTHER)
    val audioRouteFlow: StateFlow<AudioRouteState> = AwaitHelper.toValueFlow(audioRouteState)
    /**
     * Maps each audio device to the value unmute passes to callEngine.setVolume; it is exposed to
     * listeners as routeIndices.
     */
    val deviceRouteMap = LinkedHashMap<AudioDevice, Int>()
    val muteState: MutableStateFlow<LevelState> = MutableFlowFactory.create(LevelState.Initial)
    val audioRouteFlowOut: StateFlow<LevelState> = AwaitHelper.toValueFlow(muteState)
    val isMutedState: MutableStateFlow<Boolean> = MutableFlowFactory.create(false)
    val isMutedFlow: StateFlow<Boolean> = AwaitHelper.toValueFlow(isMutedState)
    var session: RecordingCoroutine? = null

    /** The incoming invitation's status, as StateEventDispatcher sets it and ScreenStateHandler resets it. */
    val stateFlow: MutableStateFlow<StatusResult> = MutableFlowFactory.create(StatusResult.DefaultStatus.DEFAULT)

    // The flows and the callback under the names the provider listeners read them by.
    val statusFlow: MutableStateFlow<StatusResult> get() = stateFlow
    val callsFlow: MutableStateFlow<CallState> get() = callStateState
    val routeIndices: LinkedHashMap<AudioDevice, Int> get() = deviceRouteMap
    val statusCallback: StatusCallback get() = connectionMonitor

    /**
     * The state of the call on screen: none, ringing, connected, ended or failed, each with the
     * provider's call id.
     */
    sealed interface CallState {
        data object Idle : CallState

        data class Ringing(val callId: String?) : CallState {
            /** The call id under the name the call screen reads it by. */
            val number: String? get() = callId
        }

        data class Connected(val callId: String?) : CallState

        data class Ended(val callId: String?) : CallState

        data class Failed(val callId: String?, val reason: Exception) : CallState
    }

    /** Registers the call providers while a user is signed in, and drops them after sign-out. */
    private class MessagesScopeHandler(
        private val owner: CallRepository,
        @Suppress("UNUSED_PARAMETER") continuation: Any?,
    ) : suspend (BusinessProfile?) -> Unit {
        override suspend fun invoke(profile: BusinessProfile?) {
            if (profile != null) owner.audioManager.load() else owner.audioManager.reset()
        }
    }

    /**
     * Initializers above run first in declaration order, so listeners handed this instance here
     * already see every flow created.
     */
    init {
        val searchFlow = scopeProvider.getSearchSource()
        val handler = MessagesScopeHandler(this, null)
        AwaitHelper.launchIn(searchFlow.onEach(handler), coroutineScope)
        callEngine.setRecordingListener(ScreenStateHandler(this))
        callEngine.setPlaybackListener(AudioRouteListener(this))
        callEngine.setListener(StateEventDispatcher(this))
    }

    /**
     * runBlocking holds the calling thread until fetchSchedule returns. When the schedule reports
     * blocked, the result is false without consulting permissionChecker; otherwise it is the
     * matcher's result for data.
     */
    override fun startRecording(data: Map<String, String>): Boolean {
        var blocked = false
        runBlocking {
            blocked = callSettings.fetchSchedule()
        }
        return !blocked && permissionChecker.matches(data)
    }

    override suspend fun sendCommand(sourceId: String, content: String) {
        // Takes only the current snapshot of items and the first whose number equals sourceId;
        // with no match, nothing is sent.
        val item = settingsSource.observeItemsB().first().firstOrNull { it.number == sourceId }
        if (item != null) {
            callEngine.saveRecord(item.numberProvider, sourceId, content)
        }
    }

    override fun getStatus(): StateFlow<CallState> = callStateFlow

    /**
     * Resets call state, volume, route and mute flag, but leaves muteState and stateFlow
     * unchanged.
     */
    override fun destroy() {
        connectionMonitor.onClear()
        callStateState.update { CallState.Idle }
        callEngine.setVolume(0)
        audioRouteState.update { AudioRouteState.OTHER }
        isMutedState.update { false }
    }

    override fun pauseRecording() {
        callEngine.stopRecording()
    }

    override fun resumeRecording() {
        isMutedState.update { callEngine.isPlaying() }
    }

    override fun stopRecording() {
        val engine = callEngine
        // The id is read before startRecording so Ended carries the record that was current, or
        // null when there was none.
        val callId = engine.getCurrentRecord()?.id
        engine.startRecording()
        connectionMonitor.onClear()
        callStateState.update { CallState.Ended(callId) }
    }

    override fun mute() {
        callEngine.pausePlayback()
    }

    override fun unmute() {
        // Branches follow the declaration order of AudioRouteState.
        val value = when (audioRouteState.value.ordinal) {
            // Ordinal 0 prefers the earpiece, then the wired headset, then Bluetooth; ordinal 1
            // uses the speakerphone. Any other ordinal fails and returns without setting volume.
            // With map {WIRED_HEADSET=3} and ordinal 0, setVolume(3) runs.
            0 -> deviceRouteMap[AudioDevice.EARPIECE]
                ?: deviceRouteMap[AudioDevice.WIRED_HEADSET]
                ?: deviceRouteMap[AudioDevice.BLUETOOTH_HEADSET]
            1 -> deviceRouteMap[AudioDevice.SPEAKERPHONE]
            else -> { Unreachable.fail(); return }
        }
        // A device missing from the map gives volume 0.
        callEngine.setVolume(value ?: 0)
    }

    override fun getRecordingState(): StateFlow<AudioRouteState> = audioRouteFlow

    override fun getLevel(): StateFlow<LevelState> = audioRouteFlowOut

    override fun isMuted(): StateFlow<Boolean> = isMutedFlow

    /** A created invitation (WarningStatus: its id and caller) rings; any other status does not. */
    override fun incomingState(): Flow<IncomingState> = stateFlow.map { status ->
        if (status is StatusResult.WarningStatus) IncomingState.Ringing(status.message) else IncomingState.None
    }
}
