package unnamed

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment
import kotlinx.coroutines.flow.FlowCollector

class CountryListCollector(
    private val fragment: VerificationCountrySelectionFragment
): FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // Every emitted list goes to the adapter as it is.
        fragment.adapter.d(value)
    }
}
