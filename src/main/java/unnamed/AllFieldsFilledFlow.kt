package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AllFieldsFilledFlow(
    val source: StateSource<Any?>,
    val checker: NewAddressVerificationViewModel
) : Flow2<Boolean> {
    /**
     * Maps each source value to one Boolean, in the same order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The source never completes, so this collect never returns normally
        source.collect(AllFieldsFilledCollector<Any?>(collector, checker))
    }
}
