package unnamed

import java.time.Instant

class CallMapper {

    companion object {
        val converter = CallMapperHelper()

        /**
         * The when has no else, so adding a CallStatus value stops compiling until it is mapped
         * here.
         */
        fun toCallModel(hm: PhoneCallRecord): CallLogEntry {
            return CallLogEntry(
                hm.callId,
                hm.caller,
                hm.recipient,
                Instant.ofEpochMilli(hm.durationMillis),
                when (hm.status) {
                    CallStatus.QUEUED -> CallStatus2.QUEUED
                    CallStatus.RINGING -> CallStatus2.RINGING
                    CallStatus.IN_PROGRESS -> CallStatus2.IN_PROGRESS
                    CallStatus.COMPLETED -> CallStatus2.COMPLETED
                    CallStatus.BUSY -> CallStatus2.BUSY
                    CallStatus.MISSED -> CallStatus2.MISSED
                    CallStatus.CANCELLED -> CallStatus2.CANCELLED
                    CallStatus.FAILED -> CallStatus2.FAILED
                },
                Instant.ofEpochMilli(hm.dateMillis),
                hm.isRead,
                hm.isReadLocally
            )
        }
    }
}
