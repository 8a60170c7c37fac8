/*
 * Hands a chosen country code to SelectCountryCoroutine, launched in viewModelScope, so invoke
 * returns before the selection has been applied.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CountrySelectResultCollector(
    private val viewModel: NewCallBottomSheetViewModel
) {

    suspend operator fun invoke(countryCode: String) {
        viewModel.viewModelScope.launch {
            SelectCountryCoroutine(viewModel, countryCode)()
        }
    }
}
