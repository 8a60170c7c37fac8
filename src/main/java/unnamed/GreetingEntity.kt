package unnamed

/**
 * One voicemail greeting: a row of GreetingsDb. path is the local recording, null until it is
 * downloaded; numberId ties it to one of the user's numbers.
 */
data class GreetingEntity(
    val id: Long,
    val name: String,
    val path: String?,
    val uuid: String,
    val duration: Float,
    val numberId: Long?,
    val isSelected: Boolean,
    val isPlaying: Boolean,
    val recordedDateMillis: Long,
)
