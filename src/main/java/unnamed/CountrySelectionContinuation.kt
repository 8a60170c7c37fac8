/*
 * Selects the country whose id matches the ISO code, then navigates back. A null or unknown code
 * does nothing.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun VerificationCountrySelectionViewModel.selectCountry(isoCode: String?) {
    isoCode ?: return
    val countries = uiItemsFlow.first()
    val countryToSelect = countries?.firstOrNull { it.id == isoCode } ?: return
    sourceFactory.setCountry(countryToSelect.id)
    navigateBack()
}
