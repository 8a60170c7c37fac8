/*
 * On the IO dispatcher, waits until the connection is READY, then reports whether a token login
 * exists.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun TelnyxCredentialsProvider.hasCredentials(): Boolean {
    return withContext(dispatcherProvider.io()) {
        waitForState(CallConnectionState.READY)
        tnxClient.getTokenLogin() != null
    }
}
