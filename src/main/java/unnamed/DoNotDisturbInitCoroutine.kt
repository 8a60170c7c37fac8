/*
 * Suspends until the repository's silent-mode flow emits its first value, then discards that
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.first

class DoNotDisturbInitCoroutine(private val owner: DoNotDisturbViewModel) {
    suspend fun initialize() {
        owner.repository.isSilentModeEnabled().first()
    }
}
