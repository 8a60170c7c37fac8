/*
 * Exposes a nullable token as observable state, with a method to save a new one.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface TokenStore {
    fun getToken(): StateFlow<String?>

    fun saveToken(token: String)
}
