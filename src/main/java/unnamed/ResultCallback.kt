package unnamed

/**
 * Single-method interface, so a Kotlin lambda can be passed wherever one is expected.
 */
fun interface ResultCallback {
    fun onResult(authState: AuthState)

    /** The same call, under the name the Twilio provider uses. */
    fun onCallStateChanged(state: AuthState) = onResult(state)
}
