/*
 * Binds a country-selection fragment's view to its view model. Once run, two coroutines start: one
 * collects the countries into the adapter, and the other turns the loading flag into the progress
 * bar's visibility. Both are launched through the view lifecycle.
 */
package unnamed

import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import com.belrelix.second.phone.feature.number.ui.v2.country.NewSelectNumberCountryFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SetupDataLambda(private val fragment: NewSelectNumberCountryFragment) {

    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.launchAndCollectIn(Lifecycle.State.DESTROYED) {
            launch {
                fragment.viewModel.countries.collect(CountryListCollector(fragment))
            }

            launch {
                fragment.viewModel.loading.collect { isLoading ->
                    fragment.binding.progressBar.isInvisible = !isLoading
                }
            }
        }
    }

    private class CountryListCollector<T>(
        private val fragment: NewSelectNumberCountryFragment,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A value that is not a List throws ClassCastException.
            val list = value as List<*>
            fragment.adapter.setItems(list)
        }
    }
}
