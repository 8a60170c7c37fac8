/*
 * Matches the active country code against the repository's country list, records a tap, clears the
 * repository selection and then navigates to state or number selection.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.number.SelectNumberArgs
import com.belrelix.second.phone.feature.number.ui.state.SelectStateArgs
import kotlinx.coroutines.flow.first

class CountryContinueContinuation(
    private val viewModel: SelectNumberCountryViewModel
) {
    suspend operator fun invoke() {
        // No active code, or no matching country, ends the call with nothing tracked or cleared.
        val code = viewModel.activeIndex.value ?: return
        val items = viewModel.repository.countries().first()
        val item = items.firstOrNull { it.iso == code } ?: return

        viewModel.getLazyDependency().track(CountryRegionEvent.ChooseCountryTap)
        viewModel.repository.clearSelection()

        // Countries without area support skip the state step.
        if (item.isAreasSupported) {
            viewModel.navigateTo(R.id.action_selectCountryFragment_to_selectStateFragment, bundleOf(Pair("ARGS", SelectStateArgs(code, viewModel.args.tariffId))))
        } else {
            viewModel.navigateTo(R.id.action_selectCountryFragment_to_selectNumberFragment, bundleOf(Pair("ARG_NUMBER", SelectNumberArgs(code, null, viewModel.args.tariffId))))
        }
    }
}
