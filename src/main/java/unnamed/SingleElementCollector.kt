/*
 * Stores the first emitted value in resultHolder. Later emissions only log an error and keep the
 * first value.
 */
package unnamed

class SingleElementCollector<T>(private val resultHolder: ObjectRef<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Comparing by identity with the sentinel means a null emission still counts as the first
        // element.
        if (resultHolder.element === SentinelValues.nullMarker) resultHolder.element = value
        else Logger2.error("Flow has more than one element")
    }
}
