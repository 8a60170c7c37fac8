package unnamed

/**
 * A [Flow] collector that emits items of type [T].
 */
public interface FlowCollector<in T> {
    /**
     * Collects the value emitted by the upstream flow.
     */
    public suspend fun emit(value: T)
}
