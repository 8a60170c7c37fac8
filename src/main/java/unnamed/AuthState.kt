package unnamed

/**
 * The state of a call as the call providers report it (EventDispatcher). Every state carries the
 * possibly null call; only FailedState also holds the error.
 */
abstract class AuthState(val call: UserInfo2?) {
    /** The call ended. */
    class AuthenticatingState(call: UserInfo2?) : AuthState(call)
    /** The call lost its connection and is reconnecting. */
    class LoggedOutState(call: UserInfo2?) : AuthState(call)
    class FailedState(call: UserInfo2?, val reason: Exception) : AuthState(call)
    /** The call is connected. */
    class PendingState(call: UserInfo2?) : AuthState(call)
    /** The other side is ringing. */
    class ExpiredState(call: UserInfo2?) : AuthState(call)
    /** The call is connected again after reconnecting. */
    class SucceededState(call: UserInfo2?) : AuthState(call)

    // The call under the names its observers read it by.
    val contact: UserInfo2? get() = call
    val callOrNull: UserInfo2? get() = call
}
