/*
 * Builds a contact query request from the session config and runs it through a fetcher, returning
 * the fetcher's result.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class ContactQueryCoroutine(
    private val initialSession: ConfigHolder,
    private val initialMode: ContactMode,
    private val contactId: String,
) {
    private val timeoutDuration: Long = 10000L

    /**
     * Building and fetching both run under the session's clock mutex, so concurrent runs on one
     * session take turns.
     */
    suspend fun run(): ConfigRepository = initialSession.clock.withLock {
        // Extended maps to account type 3, Complete to 4, and every other mode to 2.
        val requestingAccountType = when (initialMode) {
            ContactMode.Extended -> 3
            ContactMode.Complete -> 4
            else -> 2
        }

        val config = initialSession.config
        val delegate = ContactQueryFetch(initialSession, contactId, timeoutDuration, initialMode)
        val phoneNumberRequest = ContactQueryRequest(
            config.dataSource,
            config.requestOptions,
            contactId,
            requestingAccountType
        )
        delegate.invoke(phoneNumberRequest)
    }
}
