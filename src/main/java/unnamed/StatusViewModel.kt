package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StatusViewModel : BaseViewModel() {
    /**
     * Status starts as NoPermission.
     */
    private val mutableStatus=
        MutableStateFlow<PermissionState>(PermissionState.NoPermission)
    val status = mutableStatus.toReadOnly()

    /**
     * Null means no error event yet.
     */
    private val mutableError = MutableStateFlow<Event<Unit>?>(null)
    val error = mutableError.toReadOnly()
}
