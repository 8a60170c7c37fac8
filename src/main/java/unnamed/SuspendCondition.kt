package unnamed

/**
 * The default test() checks only that isAvailable() returns non-null. The other checks are never
 * consulted.
 */
interface SuspendCondition {
    suspend fun isAvailable(): Any?
    suspend fun isVisible(): Any?
    suspend fun isEnabled(): Any?
    suspend fun isActive(): Any?

    suspend fun test(): Boolean = isAvailable() != null
}
