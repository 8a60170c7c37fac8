/*
 * Exposes the given live data's clearSource as a single suspend call.
 */
package unnamed

internal class ClearSourceContinuation(private val liveData: CoroutineLiveData<Any?>) {
    suspend fun clearSource() = liveData.clearSource()
}
