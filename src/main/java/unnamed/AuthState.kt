package unnamed

/**
 * Every state carries the possibly null account; only Failed also holds the error.
 */
abstract class AuthState(val account: BusinessProfile?) {
    class Authenticated(account: BusinessProfile?) : AuthState(account)
    class Unauthenticated(account: BusinessProfile?) : AuthState(account)
    class Failed(account: BusinessProfile?, val error: Throwable) : AuthState(account)
    class Pending(account: BusinessProfile?) : AuthState(account)
    class Expired(account: BusinessProfile?) : AuthState(account)
    class Refreshing(account: BusinessProfile?) : AuthState(account)
}
