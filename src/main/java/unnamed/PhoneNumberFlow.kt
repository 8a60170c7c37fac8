/*
 * Turns a stream of optional user phone numbers into strings, emitting each number or the config's
 * empty number for null.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberFlow(
    @JvmField val upstream: Flow<UserPhoneNumber?>,
    @JvmField val defaultNumber: PhoneConfig
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PhoneNumberFlowCollector<UserPhoneNumber>(collector, defaultNumber))
    }
}
