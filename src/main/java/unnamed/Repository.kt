package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Repository {
    val config: ConfigRepository

    suspend fun save()

    suspend fun clear()

    fun observeItemsA(): Flow<List<SubscriptionModel>>

    fun observeItemsB(): Flow<List<Session>>

    fun observeItemsC(): Flow<List<Session>>

    fun observeItemsD(): Flow<List<SubscriptionModel>>

    /**
     * Nullable, so callers must handle a null list.
     */
    suspend fun fetchItems(): List<Session>?

    fun observeSelected(): Flow<Session?>

    suspend fun updateName(name: String)

    /**
     * The outcome comes back as a Result for the caller to inspect.
     */
    suspend fun refresh(): Result<Unit>

    suspend fun remove(id: String)

    suspend fun sync(): Lrn?

    suspend fun removeItem(id: Long)

    /**
     * A StateFlow always holds a value, so collectors get the current state at once.
     */
    fun observeState(): StateFlow<RegState>

    suspend fun setActive(active: Boolean)

    fun observeTags(): Flow<List<Tag>>

    suspend fun applyAbTest(abTest: AbTest)

    suspend fun reset()

    suspend fun loadStatus(): RegStatus?
}
