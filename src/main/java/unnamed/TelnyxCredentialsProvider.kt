package unnamed

import kotlinx.coroutines.flow.first

class TelnyxCredentialsProvider(
    private val api: ContactLocalDataSource,
    private val credentialsStore: CredentialsStore,
    private val numbersSource: NumberRepository,
) : SuspendCondition {
    override suspend fun isAvailable(): Any = credentialsStore.getCredentials()

    override suspend fun isVisible(): Any {
        credentialsStore.setCredentials(null)
        return Unit
    }

    override suspend fun isEnabled(): Boolean {
        // No number list gives false, and so does an empty one.
        val activePhone = numbersSource.observeNumbers().first() ?: return false
        return activePhone.any { it.provider == TelephonyProvider.TELNYX }
    }

    /**
     * A failure is only logged and leaves the stored credentials untouched.
     */
    override suspend fun isActive(): Any {
        api.getAll()
            .onSuccess {
                credentialsStore.setCredentials(it)
            }.onFailure {
                AppLogger.error("telnyx credentials error $it")
            }
        return Unit
    }
}
