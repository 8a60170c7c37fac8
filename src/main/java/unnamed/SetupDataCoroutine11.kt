/*
 * Feeds the fragment's view model flows into its views, with four collectors running only while
 * the view lifecycle is STARTED.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryFragment
import kotlinx.coroutines.launch

suspend fun SelectNumberCountryFragment.setupDataCoroutine() {
    // Suspends until the view lifecycle is destroyed, cancelling the collectors below STARTED and
    // relaunching them on each restart, so views are never updated while stopped.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.countriesList.collect { countries ->
                adapter.submitList(countries)
            }
        }
        launch {
            viewModel.enableSelectButton.collect { enableSelectButton ->
                binding.btnContinue.isEnabled = enableSelectButton
            }
        }
        launch {
            // The safe call skips the update while selectionTracker is null.
            viewModel.searchQuery.collect { searchQuery ->
                selectionTracker?.setItemsChecked(searchQuery)
            }
        }
        launch {
            // INVISIBLE rather than GONE keeps the button's layout space when hidden.
            viewModel.showCancelButton.collect { showCancelButton ->
                binding.btnCancel.visibility = if (showCancelButton) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
