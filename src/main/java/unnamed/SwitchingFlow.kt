/*
 * With variant 0, each source value is cast to RecentCallDb and replaced by its contact's number,
 * or null when it has no contact. Any other variant passes values through StateCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Variant 0 collects the source through [MappingCollector];
 * any other variant collects it as a state flow through [StateCollector].
 */
class SwitchingFlow(
    source: MutableStateFlow<*>,
    val variant: Int,
) : Flow<Any?> {
    /**
     * Kept as a plain Flow; the non-zero branch casts it back to MutableStateFlow.
     */
    val source: Flow<*> = source

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> source.collect(MappingCollector(collector))
            else -> {
                // This cast cannot fail, because the constructor accepts only a MutableStateFlow.
                val state = source as MutableStateFlow<*>
                state.collect(StateCollector(collector))
            }
        }
    }

    class MappingCollector<T>(
        private val upstream: FlowCollector<String?>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A value that is not a RecentCallDb throws ClassCastException out of collect.
            val contactNumber = (value as RecentCallDb).entity.contact?.number
            upstream.emit(contactNumber)
        }
    }
}
