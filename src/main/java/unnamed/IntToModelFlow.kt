/*
 * Adapts a flow of integers into a flow of AlertText. Each emitted count becomes an
 * AlertText.TextString holding its decimal string, in upstream order.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToModelFlow(private val upstream: Flow<Int>) : Flow<AlertText> {
    override suspend fun collect(collector: FlowCollector<AlertText>) = upstream.collect { count ->
        val message = AlertText.TextString(count.toString())
        collector.emit(message)
    }
}
