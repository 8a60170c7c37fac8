package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface CallSessionManager {

    fun isMuted(): StateFlow<Boolean>
    fun getLevel(): StateFlow<LevelState>
    fun getStatus(): StateFlow<CallRepository.CallState>
    fun getRecordingState(): StateFlow<AudioRouteState>

    /**
     * The annotation lets Java callers see that an implementation may throw InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun startRecording(params: Map<String, String>): Boolean
    fun pauseRecording()
    fun resumeRecording()
    fun stopRecording(): Unit?
    fun mute()
    fun unmute()
    suspend fun sendCommand(command: String, type: String)
    fun destroy()

    /** The incoming invitation: Ringing with its id once one arrives. */
    fun incomingState(): Flow<IncomingState>

    // The names the call screens and the call notification use for the same calls.
    fun state(): StateFlow<CallRepository.CallState> = getStatus()

    fun isSpeakerOn(): StateFlow<AudioRouteState> = getRecordingState()

    /** Answers the incoming call. */
    fun answer() = pauseRecording()

    /** The call screen takes an incoming call: it answers it. */
    fun startCall() = pauseRecording()

    /** Rejects the incoming call. */
    fun reject() = mute()

    fun toggleMute() = resumeRecording()

    fun toggleSpeaker() = unmute()

    fun hangUp() {
        stopRecording()
    }

    /** The call notification's stop button. */
    fun stopCall() = hangUp()

    suspend fun placeCall(from: String, to: String) = sendCommand(from, to)
}
