package unnamed

import kotlin.coroutines.cancellation.CancellationException

class TrafficTaggedRunner(
    @JvmField val delegate: RequestChecker
) {

    suspend fun runTagged(request: CheckRequest): Boolean {
        return try {
            // Tags this thread's traffic with its id. Any exception other than cancellation gives false.
            android.net.TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            delegate.check(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            false
        }
    }
}
