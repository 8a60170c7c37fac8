/*
 * Activates the navigator's active session in the call repository, then starts a recall; without
 * an active session it does nothing.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun ContactDetailsViewModel.`plus$ChangeNumberToActiveAction`() {
    val activeSession = navigator.findActive(false) ?: return
    callRepository.activate(activeSession.id)
    val viewModel = this
    // Launched separately, so this returns before the recall completes.
    viewModelScope.launch {
        ContactDetailsRecallSuspend(viewModel)
    }
}

internal suspend fun `invoke$ChangeNumberToActiveAction`(viewModel: ContactDetailsViewModel) {
    viewModel.`plus$ChangeNumberToActiveAction`()
}
