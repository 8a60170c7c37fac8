/*
 * Toggles voicemail for the view model's selected number. With no number, or when enabling fails
 * the availability check, it sends a view-model event and clears the loading flag. Otherwise it
 * writes the opposite state through the repository and hands the result to onVoicemailToggled. The
 * helper at the end sends an enable request to the main service API.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.api.model.request.VoicemailEnabledRequest
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SetVoicemailEnabledContinuation(val viewModel: VoicemailsViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loading = viewModel.isLoading
        // The loading flag is set before any check, so every early return below must reset it to
        // false.
        loading.update { true }
        val number = viewModel.selectedNumber.flow.value
        if (number == null) {
            // With no selected number, an event is sent only for an active account, but loading is
            // cleared in both cases.
            if (AccountChecks.isActive(viewModel.accountManager.currentAccount())) {
                val callback = ViewModelCallback(viewModel, 1)
                viewModel.viewModelScope.launch(block = SendViewModelEvent(viewModel, callback, null))
            }
            loading.update { false }
            return
        }
        // The new state is the opposite of the current one; enabling needs a successful check first
        val enable = !number.isVoicemailEnabled
        // The check runs only when enabling. For example, if isVoicemailEnabled is true, enable is
        // false, the check is skipped, and the repository gets false.
        if (enable && !viewModel.voicemailAvailability.check()) {
            loading.update { false }
            val action = ViewModelAction(viewModel, 3)
            viewModel.viewModelScope.launch(block = SendViewModelEvent(viewModel, action, null))
            return
        }
        val result = viewModel.voicemailRepository.setVoicemailEnabled(number.id, enable)
        viewModel.onVoicemailToggled(result)
    }
}

internal suspend fun RemoteApiManagerImpl.setVoicemailEnabled(
    token: String,
    request: VoicemailEnabledRequest
): EmptyResponse {
    // The token is passed as the number argument of the API call.
    return getMainServiceApi().updateVoicemailEnabled(
        number = token,
        request = request,
    )
}
