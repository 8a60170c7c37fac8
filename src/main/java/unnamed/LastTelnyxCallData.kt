/*
 * Snapshot of a call's time, parties, duration and session ids; every field nullable.
 */
package unnamed

import java.util.Date

data class LastTelnyxCallData(
    val timestamp: Date?,
    val to: String?,
    val from: String?,
    val duration: Long?,
    val sessionId: String?,
    val legId: String?,
    val telnyxSessionId: String?,
)
