package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * refresh reports its outcome as a Result. getUpdates is a plain, non-suspending read.
 */
interface ConfigSource {
    suspend fun refresh(): Result<Unit>
    fun getUpdates(): Flow<Boolean>

    /** Whether the user has finished onboarding. */
    fun observeCompleted(): Flow<Boolean>
}
