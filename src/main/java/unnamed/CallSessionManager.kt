package unnamed

import kotlinx.coroutines.flow.Flow

interface CallSessionManager {

    fun isMuted(): AreasFlow<Boolean>
    fun getLevel(): AreasFlow<LevelState>
    fun getStatus(): AreasFlow<CallRepository.CallState>
    fun getRecordingState(): AreasFlow<AudioRouteState>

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
    fun state(): AreasFlow<CallRepository.CallState> = getStatus()

    fun isSpeakerOn(): AreasFlow<AudioRouteState> = getRecordingState()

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
