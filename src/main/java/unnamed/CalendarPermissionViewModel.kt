/*
 * Holds calendar permission state for a screen. permissionState starts as NoPermission and
 * requestedPermission starts as null; askPermission sets the requested source to Calendar so that
 * observers of requestedPermission can start the request.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CalendarPermissionViewModel : BaseViewModel() {
    val permissionStateMutable = MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    val permissionState = permissionStateMutable.asStateFlow()

    val requestedPermissionMutable = MutableStateFlow<PermissionSource?>(null)
    val requestedPermission = requestedPermissionMutable.asStateFlow()

    fun askPermission() {
        // The update runs in a coroutine on viewModelScope rather than at once.
        viewModelScope.launch {
            requestedPermissionMutable.update {
                PermissionSource.Calendar
            }
        }
    }
}
