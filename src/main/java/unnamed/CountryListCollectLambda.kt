/*
 * Feeds each list from the fragment's viewModel.uiItemsFlow into a CountryListCollector,
 * suspending while that collection runs.
 */
package unnamed

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment

class CountryListCollectLambda(private val fragment: VerificationCountrySelectionFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.uiItemsFlow.collect(CountryListCollector(fragment))
    }
}
