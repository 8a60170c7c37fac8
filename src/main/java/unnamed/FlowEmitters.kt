package unnamed

/**
 * Holds [FlowCollector.emit] as a plain three-argument function.
 */
object FlowEmitters {

    /**
     * The suspend emit is exposed with its continuation as an explicit third parameter.
     */
    @JvmField
    val EMIT: (FlowCollector<Any?>, Any?, Continuation2<Unit>) -> Any? =
        FlowCollector<Any?>::emit as (FlowCollector<Any?>, Any?, Continuation2<Unit>) -> Any?
}
