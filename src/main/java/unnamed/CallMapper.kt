/*
 * Converts a PhoneCallRecord into a CallLogEntry. The id, the parties and the read flags are
 * copied as they are, both millisecond fields become Instants counted from the epoch, and the
 * CallState is translated into a CallStatus2.
 */
package unnamed

import java.time.Instant

class CallMapper {

    companion object {
        val converter = StatusMapper()

        /**
         * The when has no else, so adding a CallState value stops compiling until it is mapped
         * here.
         */
        fun toCallModel(hm: PhoneCallRecord): CallLogEntry {
            // The arguments are positional, so their order must follow the CallLogEntry
            // constructor. For example, swapping the two Instant arguments would still compile.
            return CallLogEntry(
                hm.id,
                hm.caller,
                hm.recipient,
                Instant.ofEpochMilli(hm.durationMillis),
                when (hm.status) {
                    // Each state maps to the CallStatus2 constant with the same name.
                    CallState.QUEUED -> CallStatus2.QUEUED
                    CallState.RINGING -> CallStatus2.RINGING
                    CallState.IN_PROGRESS -> CallStatus2.IN_PROGRESS
                    CallState.COMPLETED -> CallStatus2.COMPLETED
                    CallState.BUSY -> CallStatus2.BUSY
                    CallState.MISSED -> CallStatus2.MISSED
                    CallState.CANCELLED -> CallStatus2.CANCELLED
                    CallState.FAILED -> CallStatus2.FAILED
                },
                Instant.ofEpochMilli(hm.dateMillis),
                hm.isRead,
                hm.isReadLocally
            )
        }
    }
}
