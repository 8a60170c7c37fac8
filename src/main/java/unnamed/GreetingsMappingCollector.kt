/*
 * Converts each emitted list of GreetingEntity into Greeting models before passing it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GreetingsMappingCollector(
    private val downstream: FlowCollector<List<Greeting>>,
) : FlowCollector<List<GreetingEntity>> {
    override suspend fun emit(value: List<GreetingEntity>) {
        downstream.emit(value.map { it.toGreeting() })
    }
}
