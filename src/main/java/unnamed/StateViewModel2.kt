/*
 * Keeps permission state, selected item and loading flag in MutableStateFlows, each exposed
 * read-only. updateVisibility is the only writer shown.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateViewModel2(
    private val repository: RequestHandler2,
    private val navigator: NotificationsPermissionNavigator
) : BaseViewModel() {

    private val _state = MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    /**
     * Callers see only a shared flow, so only this class can change the value, which starts at
     * NoPermission.
     */
    val state = _state.asSharedFlow()

    private val _selectedItem = MutableStateFlow<Pair<Int, FullImageModel>?>(null)
    val selectedItem = _selectedItem.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asSharedFlow()

    fun updateVisibility(currentVisibility: Boolean, shouldUpdate: Boolean) {

        // When visible, the state becomes Granted. When hidden with shouldUpdate, it reloads. When
        // hidden without shouldUpdate, nothing changes.
        if (currentVisibility) {
            _state.update { PermissionState.Granted }
        } else if (!currentVisibility && shouldUpdate) {
            // Running loadState in viewModelScope cancels it when the view model is cleared.
            viewModelScope.launch {
                loadState()

            }
        }
    }
}
