/*
 * Gives subclasses a filtered callback flow built from SourceFilterProducer over this; each
 * subclass supplies a capacity and an accept predicate.
 */
package unnamed

abstract class SourceFilterFlow<T : Any?>(
    val source: SourceType,
) : FilterableFlow {

    final override fun filtered(spec: FilterSpec): CallbackFlowBuilder =
        buildCallbackFlow(SourceFilterProducer(this, null))

    abstract fun getCapacity(): Int
    abstract fun accept(value: T): Boolean
}
