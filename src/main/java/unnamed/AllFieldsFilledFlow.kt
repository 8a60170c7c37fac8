package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllFieldsFilledFlow(
    val source: Flow<Any?>,
    val checker: NewAddressVerificationViewModel
) : Flow<Boolean> {
    /**
     * Maps each source value to one Boolean, in the same order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The source never completes, so this collect never returns normally
        source.collect(AllFieldsFilledCollector<Any?>(collector, checker))
    }
}

/** Whether every field of the address form holds a value, for each new state of the form. */
fun Flow<Any?>.allFieldsFilled(viewModel: NewAddressVerificationViewModel): Flow<Boolean> =
    AllFieldsFilledFlow(this, viewModel)
