/*
 * Passes each emitted country list to the fragment adapter's submitList, so the displayed rows
 * follow the view model's flow.
 */
package unnamed

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment
import kotlinx.coroutines.flow.FlowCollector

class CountryListCollector(
    private val fragment: VerificationCountrySelectionFragment
): FlowCollector<List<CountryUi>> {
    override suspend fun emit(value: List<CountryUi>) {
        fragment.adapter.submitList(value)
    }
}
