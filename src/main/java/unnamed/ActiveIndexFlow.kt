/*
 * Maps a saved nullable string to a Boolean flow: each value the source emits passes through the
 * inner collector, which forwards true when it is non-null and false when it is null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveIndexFlow(
  val source: SavedValue<String?>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) =
    source.collect(ActiveIndexFlowCollector(collector))

  class ActiveIndexFlowCollector(
    val collector: FlowCollector<Boolean>
  ) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
      collector.emit(value != null)
    }
  }
}
