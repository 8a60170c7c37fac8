package unnamed

class TrafficTaggedRunner(
    @JvmField val delegate: RequestChecker
) {

    suspend fun runTagged(request: CheckRequest): Boolean {
        return try {
            // Tags this thread's traffic with its id. Any exception gives false.
            android.net.TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            delegate.check(request)
        } catch (e: Exception) {
            e.message
            false
        }
    }
}
