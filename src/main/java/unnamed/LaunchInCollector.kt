package unnamed

/** Body of launchIn: collects the flow and ignores every value. */
class LaunchInCollector(private val flow: ValueFlow<Any?>) {
    /**
     * Suspends until the flow completes, and every emitted value is discarded.
     */
    suspend fun run() {
        flow.collect(NopCollector)
    }
}
