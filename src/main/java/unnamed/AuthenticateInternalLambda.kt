/*
 * Signs a user in from the local config. It fails unless a local config exists and the remote
 * search yields no profile. It then stamps the request's provider and email onto that config,
 * stores its numbers with one marked primary, and passes the groups and label on to the
 * repository's other parts.
 */
package unnamed

import timber.log.Timber
import kotlin.collections.firstOrNull

@Suppress("ComplexCondition")
class AuthenticateInternalLambda(
    private val repository: UserAuthRepositoryImpl,
    private val request: AuthRequest,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(): Result<AuthSuccessResult> {
        val remoteSource = repository.remoteSource
        val localSource = repository.localSource
        val configResult = localSource.fetchConfig()
        val profile = remoteSource.searchContacts()
        val localConfig = configResult.getOrNull()
        if (localConfig != null) repository.converter.setUserProfile(localConfig)

        // This fails when the remote search found a profile or when the local config is missing.
        // With no stored exception, the message tells which of the two cases applied.
        if (profile != null || localConfig == null) {
            var error = configResult.exceptionOrNull()
            // A lost connection is passed on as it is, without logging
            if (error is InternetConnectionException) return Result.failure(error)
            if (error == null) {
                error = if (profile != null) Exception("Local user is not empty") else Exception("Unknown auth exception")
            }
            Timber.e(error)
            return Result.failure(error)
        }

        // A null request email keeps the email already stored in the config.
        val finalConfig = localConfig.copy(authProvider = request.provider, email = request.email ?: localConfig.email)
        repository.settingsStore.setOldUser(forceRefresh)
        remoteSource.loadContacts(finalConfig)

        val numbers = finalConfig.numbers
        // Marks the first active number, or else the first one
        (numbers.firstOrNull { it.status == ExpiryState.ACTIVE } ?: numbers.firstOrNull())?.isPrimary = true
        // The numbers are saved after the primary flag is set, so the stored list carries it. For
        // example, statuses [EXPIRED, ACTIVE] mark the second number, a list with no active number
        // marks the first, and an empty list marks none.
        repository.mapper.saveNumbers(numbers)

        // A user who already has a number may skip the onboarding.
        if (numbers.isNotEmpty()) repository.dispatcher.refresh()

        repository.logger.syncItems(finalConfig.groups)
        repository.connectionChecker.setUserId(finalConfig.label)

        return Result.success(AuthSuccessResult(0))
    }
}
