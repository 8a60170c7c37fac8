/*
 * States of the user's number: none, a free or subscribed session, a locked tariff group, or
 * expired sessions.
 */
package unnamed

sealed interface NumberState {

    data object Empty : NumberState

    data class FreeNumber(val phoneNumber: Session) : NumberState

    data class Locked(val tariffGroupId: Int) : NumberState

    data class Subscribed(val phoneNumber: Session) : NumberState

    data class Expired(val activeOrLockedNumbers: List<Session>) : NumberState
}
