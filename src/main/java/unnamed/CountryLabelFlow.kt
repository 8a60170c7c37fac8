package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each country code of [originFlow] to the country label text,
 * or [AlertText.Empty] when the country is unknown.
 */
class CountryLabelFlow(
    private val originFlow: Flow<String>,
    private val viewModel: AddressVerificationViewModel
) : Flow<AlertText> {

    /**
     * Each collection re-collects originFlow and emits exactly one label per country code, in the
     * same order.
     */
    override suspend fun collect(collector: FlowCollector<AlertText>) =
        originFlow.collect { countryCode ->
            val countryName = viewModel.countryRepository.findCountry(CountryCode(countryCode))?.name
            val label = if (countryName != null) {
                resourceTemplate(R.string.number_selection_address_verification_country_template, countryName)
            } else {
                // Unknown codes still emit Empty instead of being skipped, so no code is dropped.
                AlertText.Empty
            }
            collector.emit(label)
        }
}
