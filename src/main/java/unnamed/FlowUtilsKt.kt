/*
 * Extension helpers that wrap a holder in FlowWrapper unless its descriptor is nullable, pair two
 * holders into a CombinedFlow, or hand back TextSerializer.
 */
package unnamed

fun <T> MutableFlowHolder<T>.wrapDescriptor() : MutableFlowHolder<T> {
    return if (descriptor.isNullable) {
        this
    } else {
        FlowWrapper(
            delegate = this
        )
    }
}

fun <K, V> MutableFlowHolder<K>.combine(other: MutableFlowHolder<V>) : CombinedFlow<K, V> {
    return CombinedFlow(
        flowA = this, flowB = other
    )
}

fun DefaultHolder.consume() : TextSerializer {
    return TextSerializer
}
