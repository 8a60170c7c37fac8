package unnamed

internal class TakeFlow(val source: Flow2<Any?>) : Flow2<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val counter = CountHolder()
        // A fresh marker per collect ensures only this collection's abort is swallowed; others
        // rethrow.
        val marker = Any()

        try {
            source.collect(FlowTake(counter, collector, marker))
        } catch (e: AbortFlowException) {
            if (e.owner !== marker) throw e
        }
    }
}
