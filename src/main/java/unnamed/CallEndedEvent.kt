package unnamed

import java.time.Instant

/** A call ended at [time]; [ringDuration] is the time in ms from connecting to the end. */
data class CallEndedEvent(
    val time: Instant,
    val isIncoming: Boolean,
    val ringDuration: Long,
)
