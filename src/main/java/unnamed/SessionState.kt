/*
 * A mutable holder for session, retry and account data; every field starts as null.
 */
package unnamed

class SessionState {
    var sessionInfo: SessionInfo? = null
    var retryCount: Int? = null
    var accountInfo: ScrollToInputAction? = null
}
