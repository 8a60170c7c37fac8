/*
 * Wraps a callback as a filter and attaches it to an event sink: directly on the sink's dispatcher
 * when no owner is given, otherwise through the sink's subscribe.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ListenerRegistry(
    private val scope: ListenerScope,
    private val tracker: AnalyticsTracker2,
) {
    private val listeners = ConcurrentHashMap<Any, Any>(3, 1.0f, 2)

    companion object {
        @JvmStatic
        fun subscribe(sink: EventSink, owner: g64?, function: (Any?) -> Unit) {
            val filter: ErrorAwareFilter = LambdaFilter(function)
            when (owner) {
                null -> {
                    // The entry links the filter to a holder with no owner, and it is stored in
                    // the filter's values before being registered.
                    val holder = FilterHolder(null, filter)
                    val entry = ErrorAwareFilter.Entry(filter, holder)
                    filter.values.add(entry)
                    EventDispatcher2.register(sink.dispatcher().entries, entry)
                }

                else -> {
                    sink.subscribe(owner, filter)
                }
            }
        }
    }
}
