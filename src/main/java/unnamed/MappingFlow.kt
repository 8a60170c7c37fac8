/*
 * Maps a stream of nullable country codes to alert texts: each code is looked up through the view
 * model's number metadata provider, and any country name found is formatted into the address
 * verification template.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow(
    private val upstream: Flow<String?>,
    private val viewModel: NewAddressVerificationViewModel
) : Flow<AlertText> {
    override suspend fun collect(collector: FlowCollector<AlertText>) {
        // Nothing upstream runs until a collector arrives.
        upstream.collect(MappingCollector(collector, viewModel))
    }

    class MappingCollector(
        private val collector: FlowCollector<AlertText>,
        private val viewModel: NewAddressVerificationViewModel
    ) : FlowCollector<String?> {
        /**
         * Each upstream value yields exactly one emission; when no metadata or country name comes
         * back, AlertText.Empty is sent instead.
         */
        override suspend fun emit(value: String?) {
            collector.emit(
                viewModel.numberMetaProvider.provideMeta(CountryCode(value))
                    ?.countryName
                    ?.let { countryName ->
                        resourceTemplate(
                            R.string.number_selection_address_verification_country_template,
                            countryName
                        )
                    }
                    ?: AlertText.Empty
            )
        }
    }
}
