package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StateViewModel(val repository: PreferencesStore) : BaseViewModel() {
    val mutableState = MutableFlowFactory.create<PermissionState>(PermissionState.NoPermission)
    /**
     * Read-only view for observers; writes go through mutableState.
     */
    val state = AwaitHelper.asReadOnly(mutableState)

    val mutableSignal = MutableFlowFactory.create<PermissionSource?>(null)
    val signal = AwaitHelper.asReadOnly(mutableSignal)

    /** The permission request NotificationsPermissionBehavior handles: the signal under its name there. */
    val mutableSelectedItem get() = mutableSignal
    val selectedItem get() = signal

    fun updateVisibility(currentVisibility: Boolean, shouldUpdate: Boolean) {

        // Visible sets Granted at once; hidden with shouldUpdate loads state; hidden without it
        // does nothing.
        if (currentVisibility) {
            mutableState.update { PermissionState.Granted }
        } else if (!currentVisibility && shouldUpdate) {
            // loadState runs in viewModelScope and is cancelled when the view model is cleared.
            viewModelScope.launch {
                loadState()

            }
        }
    }

    /**
     * The start of the main screen asks for the notifications, unless they are allowed: the
     * request goes to NotificationsPermissionBehavior, first as a first attempt when it was never
     * asked.
     */
    fun requestProtection() {
        if (state.value == PermissionState.Granted) return
        viewModelScope.launch {
            mutableSignal.value = PermissionSource.Notifications(firstAttempt = repository.updatePushGroups())
        }
    }

    /** The first request opens the notifications permission screen, which explains before it asks. */
    fun showNotificationsRationale() {
        navigate(NotificationsPermissionNavigator().map(PermissionAction.APP))
    }

    /** A request the user turned down once: an alert explains it, and its ok asks again. */
    fun showRationaleDialog() {
        showAlert(NotificationsPermissionAlertMessageUi.instance)
    }

    /** The permission is not granted (any more): the state falls back to NoPermission. */
    private fun loadState() {
        mutableState.update { PermissionState.NoPermission }
    }
}
