package unnamed

import kotlin.collections.firstOrNull

@Suppress("ComplexCondition")
class AuthenticateInternalLambda(
    private val repository: UserAuthRepositoryImpl,
    private val request: AuthRequest,
    private val forceRefresh: Boolean,
) {
    /**
     * Succeeds only when a local config exists and no remote profile is returned; the request
     * token then replaces the stored one.
     */
    suspend operator fun invoke(): Result<AuthSuccessResult> {
        val remoteSource = repository.remoteSource
        val localSource = repository.localSource
        val configResult = localSource.fetchConfig()
        val profile = remoteSource.getUserProfile()
        val localConfig = configResult.getOrNull()
        if (localConfig != null) repository.logger.i(localConfig.accountId)

        if (profile != null || localConfig == null) {
            var error = configResult.exceptionOrNull()
            // Passed on as it is, without logging
            if (error is SilentAuthException) return Result.failure(error)
            // A successful config fetch can still fail here, either because a remote profile
            // already exists or because the config was null.
            if (error == null) {
                error = if (profile != null) Exception("Local user is not empty") else Exception("Unknown auth exception")
            }
            km7.a.d(error)
            return Result.failure(error)
        }

        val finalConfig = localConfig.copy(token = request.token)
        repository.settingsStore.setEnabled(forceRefresh)
        remoteSource.getSession(finalConfig)

        val numbers = finalConfig.numbers
        // Marks the first active number, or else the first one
        (numbers.firstOrNull { it.state == ExpiryState.ACTIVE } ?: numbers.firstOrNull())?.isSelected = true
        repository.mapper.updateNumbers(numbers)

        // Token refresh runs only when there is at least one number.
        if (numbers.isNotEmpty()) repository.tokenStorage.refresh()

        repository.dispatcher.syncItems(finalConfig.items)
        repository.connectionChecker.check(finalConfig.id)

        return Result.success(AuthSuccessResult(0))
    }
}
