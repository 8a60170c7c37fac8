/*
 * Deletes the selected recent call in viewModelScope and clears the selection afterwards, whether
 * the delete succeeds or fails.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RecentTabViewModel.deleteCall() {
    viewModelScope.launch {
        val callLog = selectedRecent
        if (callLog == null) {
            selectedRecent = null
            return@launch
        }
        // state stays true while the delete is running.
        state.value = true
        contactsRepository
            .deleteCall(callLog.id)
            .onSuccess { state.value = false }
            .onFailure { exception ->
                state.value = false
                showError(exception)
            }
        selectedRecent = null
    }
}
