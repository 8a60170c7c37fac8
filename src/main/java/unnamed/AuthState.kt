package unnamed

/**
 * The state of a call as the call providers report it (EventDispatcher). Every state carries the
 * possibly null call; only FailedState also holds the error.
 */
abstract class AuthState(val call: ProviderCall?) {
    /** The call ended. */
    class AuthenticatingState(call: ProviderCall?) : AuthState(call)
    /** The call lost its connection and is reconnecting. */
    class LoggedOutState(call: ProviderCall?) : AuthState(call)
    class FailedState(call: ProviderCall?, val reason: Exception) : AuthState(call)
    /** The call is connected. */
    class PendingState(call: ProviderCall?) : AuthState(call)
    /** The other side is ringing. */
    class ExpiredState(call: ProviderCall?) : AuthState(call)
    /** The call is connected again after reconnecting. */
    class SucceededState(call: ProviderCall?) : AuthState(call)

    // The call under the names its observers read it by.
    val contact: ProviderCall? get() = call
    val callOrNull: ProviderCall? get() = call
}
