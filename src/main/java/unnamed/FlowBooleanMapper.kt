/*
 * Exposes whether a business profile is present as a Boolean flow, emitting true for non-null
 * values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class FlowBooleanMapper(val source: StateFlow<BusinessProfile?>) : Flow<Boolean> {
  override suspend fun collect(
    collector: FlowCollector<Boolean>
  ) {
    // StateFlow collection never completes, so this runs until the collector is cancelled.
    source.collect(FlowBooleanCollector(collector))
  }

  class FlowBooleanCollector(val collector: FlowCollector<Boolean>) :
    FlowCollector<BusinessProfile?> {
    override suspend fun emit(value: BusinessProfile?) = collector.emit(value != null)
  }
}
