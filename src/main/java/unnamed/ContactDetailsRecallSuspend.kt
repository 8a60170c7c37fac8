/*
 * Starts a new call to the contact in the current view state through the view model's strategy,
 * but only when that strategy is an InfoDetailsStrategy and view state is not null. An active
 * selected tariff leads straight to the call. Otherwise auth state and selected numbers are
 * loaded, either failure ends the function quietly, and the first free tariff is selected if there
 * is one before calling.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import kotlinx.coroutines.flow.firstOrNull
import unnamed.ContactDetailsViewModel.InfoDetailsStrategy

private suspend fun recallLastCall(viewModel: ContactDetailsViewModel) {
    // Only the first emission is read; an empty flow gives null, which is handled like an inactive
    // tariff.
    val tariffState = viewModel.callRepository.observeSelected().firstOrNull()
    if (tariffState?.isActiveStatus == true) {
        viewModel.strategy.takeIf { it is InfoDetailsStrategy }
            ?.let {
                viewModel.viewState?.run {
                    (it as InfoDetailsStrategy).onNewCall(contact)
                }
            }
        return
    }
    viewModel.callerIdUseCase.loadAuthState().getOrElse { return }
    viewModel.callRepository.getSelectedNumbers().getOrElse { return }
    viewModel.callRepository.fetchItems().find { it.isFreeTariff }
        ?.let { viewModel.callRepository.setTariff(it.id) }

    viewModel.strategy.takeIf { it is InfoDetailsStrategy }?.also {
        viewModel.viewState?.run {
            (it as InfoDetailsStrategy).onNewCall(contact)
        }
    }
}
