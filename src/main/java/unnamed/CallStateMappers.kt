/*
 * Converts expiry states to number statuses and call directions to call types; unlisted expiry
 * states fall back to NONE.
 */
package unnamed

internal object CallStateMappers {

    fun toLicenseState(state: ExpiryState): NumberStatus = when (state) {
        ExpiryState.FROZEN -> NumberStatus.LOCKED
        ExpiryState.ACTIVE -> NumberStatus.ACTIVE
        ExpiryState.EXPIRED -> NumberStatus.EXPIRED
        else -> NumberStatus.NONE
    }

    fun toCallType(direction: CallDirection): CallType = when (direction) {
        CallDirection.INCOMING -> CallType.INCOMING
        CallDirection.OUTGOING -> CallType.OUTGOING
        CallDirection.MISSED -> CallType.MISSED
    }
}
