/*
 * A transfer is either idle or in progress, and in progress carries the latest event and a
 * direction. InProgress equality compares the class, the direction and the event, and hashCode
 * combines the same two fields, so equal states hash alike.
 */
package unnamed

sealed class TransferState {
    class InProgress(
        val latestEvent: TransferEvent,
        val direction: Int
    ) : TransferState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as InProgress
            if (direction != other.direction) return false
            if (latestEvent != other.latestEvent) return false
            return true
        }

        override fun hashCode(): Int = 31 * direction + latestEvent.hashCode()

        override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
    }
    
    object Idle : TransferState() {
        override fun toString(): String = "Idle()"
    }
}
