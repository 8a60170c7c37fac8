/*
 * Turns each address-form state into a Boolean: the value is read as a map keyed by AddressField,
 * and true goes downstream only when all six required fields hold non-null entries.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class AllFieldsFilledCollector<T>(
    val collector: FlowCollector<Boolean>,
    viewModel: NewAddressVerificationViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val map = value as Map<AddressField, *>
        // A key mapped to null counts the same as an absent key.
        val allFilled = map[AddressField.FIRST_NAME] != null &&
            map[AddressField.LAST_NAME] != null &&
            map[AddressField.ADDRESS] != null &&
            map[AddressField.POSTAL_CODE] != null &&
            map[AddressField.CITY] != null &&
            map[AddressField.REGION] != null
        collector.emit(allFilled)
    }
}
