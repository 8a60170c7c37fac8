package unnamed

class DoNotDisturbInitCoroutine(private val owner: DoNotDisturbViewModel) {
    /**
     * Suspends until firstValue completes with the silent-mode setting; its result is discarded.
     */
    suspend fun initialize() {
        firstValue(owner.repository.isSilentModeEnabled())
    }
}
