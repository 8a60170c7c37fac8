package unnamed

internal interface RecorderSession {

    val isMuted: ValueFlowWrapper
    val level: ValueFlowWrapper
    val status: ValueFlowWrapper
    val recordingState: ValueFlowWrapper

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
}
