package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Entries come from suspending calls, while state is observed as a flow.
 */
interface EntryRepository {
    fun observeState(): Flow<Boolean>

    /** True while the user still has onboarding to go through. */
    fun shouldShowOnboarding(): Flow<Boolean>

    fun observeOnboardingRequired(): Flow<Boolean> = shouldShowOnboarding()

    suspend fun loadEntries()
    suspend fun refresh()

    fun getDispatcher(): Flow<*>
}
