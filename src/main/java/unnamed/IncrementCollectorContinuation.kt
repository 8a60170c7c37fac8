/*
 * Wraps a DataStoreImpl collector increment in a suspending extension function.
 */
package unnamed

internal suspend fun <T> DataStoreImpl<T>.incrementCollectorContinuation() = incrementCollector()
