package unnamed

/**
 * Single-method interface, so a Kotlin lambda can be passed wherever one is expected.
 */
fun interface ResultCallback {
    fun onResult(authState: AuthState)
}
