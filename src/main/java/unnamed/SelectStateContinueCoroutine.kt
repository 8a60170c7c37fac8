/*
 * Continues from the state list. It finds the area matching the active id, records a region tap,
 * resets the repository, and navigates to number selection with the country, state code and
 * tariff.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.number.SelectNumberArgs

internal class SelectStateContinueCoroutine(private val viewModel: SelectStateViewModel) {
    suspend fun run() {
        // Returns quietly when nothing is selected or when no area has that id.
        val stateId = viewModel.activeIndex.value ?: return

        val state = viewModel.areas.value.find { it.id == stateId } ?: return
        viewModel.getAnalyticsTracker().track(CountryRegionEvent.ChooseRegionTap)
        viewModel.repository.reset()
        val args = SelectNumberArgs(viewModel.args.isoCountry, state.code, viewModel.args.tariffId)
        // Переход в SelectNumber.
        viewModel.navigateWithDefaults(
            R.id.action_selectStateFragment_to_selectNumberFragment,
            bundleOf("ARG_NUMBER" to args)
        )
    }
}
