package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * On an empty flow emit never runs, so result is left unchanged.
 */
class FirstValueCollector<T>(private val result: ValueHolder<T?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        result.value = value
        throw AbortFlowException(this) // Stops the collection after the first value.
    }
}
