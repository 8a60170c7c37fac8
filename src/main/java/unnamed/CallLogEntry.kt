package unnamed

import java.time.Instant

/**
 * One call of the call log, from the server's recents or the local PhoneCallDb rows. duration and
 * timestamp are kept as instants: duration as the time since the epoch that equals its length.
 */
data class CallLogEntry(
    val id: Long,
    val from: String,
    val to: String,
    val duration: Instant,
    val status: CallState,
    val timestamp: Instant,
    val isRead: Boolean,
    val isReadLocally: Boolean,
) {
    /**
     * An unanswered incoming call.
     */
    val isMissed: Boolean get() = status == CallState.MISSED

    enum class CallState {
        QUEUED,
        RINGING,
        IN_PROGRESS,
        COMPLETED,
        BUSY,
        MISSED,
        CANCELLED,
        FAILED,
    }
}

/**
 * The call log's status under the name the mappers use.
 */
typealias CallStatus2 = CallLogEntry.CallState
