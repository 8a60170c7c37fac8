/*
 * Reduces a map of per-number counts to the count for one phone number and forwards that count
 * downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UnreadCallsCollector<T>(
    val collector: FlowCollector<T>,
    val key: UserPhoneNumber?,
) : FlowCollector<Map<String, Int>> {

    override suspend fun emit(value: Map<String, Int>) {
        // A null key or an absent number yields 0.
        val count = value[key?.number] ?: 0
        collector.emit(count as T)
    }
}
