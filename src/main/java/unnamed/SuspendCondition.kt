/*
 * Suspending access to SIP credentials; test returns true whenever getCredentials returns
 * non-null.
 */
package unnamed

interface SuspendCondition {
    suspend fun getCredentials(): SipCredentials?
    suspend fun clearCredentials()
    suspend fun hasTelnyxNumbers(): Boolean
    suspend fun reloadCredentials()

    suspend fun test(): Boolean = getCredentials() != null
}
