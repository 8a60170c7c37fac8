/*
 * Holds a permission status, starting at NoPermission, and a nullable error event, starting at
 * null, each exposed read-only.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StatusViewModel : BaseViewModel() {
    private val mutableStatus=
        MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    /**
     * permissionState below returns this same mutable flow, so whatever is set through it is what
     * status emits.
     */
    val status = mutableStatus.toReadOnly()

    /** The status under the name the image preview sets it by. */
    val permissionState: MutableStateFlow<PermissionState> get() = mutableStatus

    private val mutableError = MutableStateFlow<Event<Unit>?>(null)
    val error = mutableError.toReadOnly()
}

private fun <T> MutableStateFlow<T>.toReadOnly(): StateFlow<T> = asStateFlow()
