/*
 * Presents an entity flow as a Greeting flow. Mapping happens only while collecting, through
 * GreetingsMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GreetingsMappingFlow(
    private val upstream: Flow<List<GreetingEntity>>,
) : Flow<List<Greeting>> {
    override suspend fun collect(collector: FlowCollector<List<Greeting>>) =
        upstream.collect(GreetingsMappingCollector(collector))
}
