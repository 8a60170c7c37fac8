package unnamed

import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryFragment
import com.belrelix.second.phone.feature.number.ui.country.SelectedCountryPredicate
import kotlinx.coroutines.launch

/**
 * Builds the older country list's adapter for the fragment's view: its rows show the selection
 * (SelectedCountryPredicate), and it is fed the view model's countries while the view lives.
 */
internal class CountryAdapterCreator(private val fragment: SelectNumberCountryFragment) : () -> CountriesAdapter {
    override fun invoke(): CountriesAdapter {
        val adapter = CountriesAdapter(SelectedCountryPredicate(fragment))
        fragment.launchInViewLifecycle {
            launch { fragment.viewModel.uiItems.collect { adapter.submitList(it) } }
        }
        return adapter
    }
}

/** The selection observer under the name the older country list uses. */
typealias SelectionObserver = SelectionChangeObserver

/** The keyboard goes before the screen changes (the country list's backdrop). */
fun SelectNumberCountryFragment.withBackdrop() = configureWindow()
