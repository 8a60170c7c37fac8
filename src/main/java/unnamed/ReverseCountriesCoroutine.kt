/*
 * Swaps the stored country pair: it reads the saved preferences and writes them back with the
 * destination code first and the active code second.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry
import kotlinx.coroutines.CoroutineScope
import com.belrelix.second.phone.feature.subscription.ui.tariffs.TariffPlansViewModel

class ReverseCountriesCoroutine(
    private val viewModel: TariffPlansViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // If the preferences come back null, it returns without saving.
        val (activeCountry, destinationCountry) = viewModel.settingsRepository.getPreferences().await() ?: return
        // REVERSE
        viewModel.settingsRepository.saveCredentials(
            (destinationCountry as TariffCountry).code,
            (activeCountry as TariffCountry).code,
        )
    }
}
