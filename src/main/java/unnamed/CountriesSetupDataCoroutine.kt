/*
 * Connects the countries fragment's views to its view model. Each launched coroutine collects one
 * flow and pushes its values into one view, so all five run side by side in the given scope until
 * that scope is cancelled or the flow ends.
 */
package unnamed

import androidx.core.view.isVisible
import com.belrelix.second.phone.feature.country.ui.CountriesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountriesSetupDataCoroutine(
    private val fragment: CountriesFragment
) {

    fun setupData(scope: CoroutineScope) {
        with(scope) {
            launch {
                fragment.viewModel.allCountries.collect {
                    // The country list is applied through a posted runnable, so the update runs
                    // from the root view's message queue rather than inside the collector.
                    fragment.binding.root.post(CountriesUpdater(fragment, it))
                }
            }
            launch {
                fragment.viewModel.showContent.collect {
                    fragment.binding.rvCountries.isVisible = it
                }
            }
            launch {
                fragment.viewModel.showLoading.collect {
                    fragment.binding.progressBar.isVisible = it
                }
            }
            launch {
                // The selection tracker may be null, and selections emitted while it is null are
                // dropped.
                fragment.viewModel.selectedCountries.collect { selectedCountries ->
                    fragment.selectionTracker?.search(selectedCountries)
                }
            }

            launch {
                fragment.viewModel.contentPlaceholderText.collect {
                    fragment.binding.fragmentErrorView.setModelText(it)
                }
            }
        }
    }
}
