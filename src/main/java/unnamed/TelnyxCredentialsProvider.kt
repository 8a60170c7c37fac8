/*
 * Gives access to stored SIP credentials, refreshes them from api.getAll() and checks whether the
 * current numbers include any TELNYX-provided one.
 */
package unnamed

import kotlinx.coroutines.flow.first

class TelnyxCredentialsProvider(
    private val api: ContactLocalDataSource,
    private val credentialsStore: CredentialsStore,
    private val numbersSource: NumberRepository,
) : SuspendCondition {
    override suspend fun getCredentials(): SipCredentials? = credentialsStore.getCredentials()

    override suspend fun clearCredentials() {
        credentialsStore.setCredentials(null)
    }

    override suspend fun hasTelnyxNumbers(): Boolean {
        // Only the first emission is read, and a null or empty list gives false.
        val activePhone = numbersSource.observeItemsB().first() ?: return false
        return activePhone.any { it.numberProvider == CallProviderType.TELNYX }
    }

    override suspend fun reloadCredentials() {
        api.getAll()
            .onSuccess {
                credentialsStore.setCredentials(it)
            }.onFailure {
                AppLogger.error("telnyx credentials error $it")
            }
    }
}
