/*
 * Turns a stream of address form maps into a stream of booleans, one per map. The boolean is true
 * only when first name, last name, address, postal code, city and region all have keys in the map.
 * Each collect subscribes to fieldsData with its own collector, which checks the map and forwards
 * the result downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

private class AddressVerificationFlow(private val fieldsData: MutableStateFlow<Map<AddressField, String>>, private val fields: AddressVerificationViewModel) : Flow<Boolean> {
    override suspend fun collect(result: FlowCollector<Boolean>) {
        fieldsData.collect(
            AddressFieldsCollector(result, fields)
        )
    }

    private class AddressFieldsCollector(
        private val collector: FlowCollector<Boolean>,
        viewModel: AddressVerificationViewModel
    ) : FlowCollector<Map<AddressField, String>> {

        override suspend fun emit(value: Map<AddressField, String>) {
            // Only key presence is tested, so a field mapped to any string, blank included, counts
            // as filled.
            val location = value[AddressField.FIRST_NAME] != null
                    && value[AddressField.LAST_NAME] != null
                    && value[AddressField.ADDRESS] != null
                    && value[AddressField.POSTAL_CODE] != null
                    && value[AddressField.CITY] != null
                    && value[AddressField.REGION] != null

            collector.emit(location)
        }
    }
}
