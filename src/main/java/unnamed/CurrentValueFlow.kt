package unnamed

/** A flow that also exposes its current value. */
interface CurrentValueFlow<T> : SharedFlowSource<T> {
    /**
     * The latest value, readable without collecting the flow.
     */
    val value: T
}
