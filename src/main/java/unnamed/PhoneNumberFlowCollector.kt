/*
 * Forwards each value's number downstream and uses defaultNumber.emptyNumber for null; the cast
 * expects every value to be a UserPhoneNumber or null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberFlowCollector<T>(
    @JvmField val collector: FlowCollector<String>,
    @JvmField val defaultNumber: PhoneConfig
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        val userPhoneNumber = value as UserPhoneNumber?
        collector.emit(userPhoneNumber?.number ?: defaultNumber.emptyNumber)
    }
}
