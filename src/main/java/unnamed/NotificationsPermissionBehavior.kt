/*
 * Lets a fragment react to requests for the notification permission. setupNotificationsData binds
 * the state view model to the fragment and, for the view's lifetime, passes each non-null
 * selection to PermissionStateCollector. The collector either shows a rationale or launches the
 * system request, then clears the selection. setNotificationsEnabled writes Granted or
 * NoPermission straight into the state.
 */
package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

interface NotificationsPermissionBehavior {
    fun getPermissionStateViewModel(): StateViewModel
    fun getPermissionRequester(): ActivityResultLauncher<String>

    fun setupNotificationsData(fragment: BaseViewModelFragment<*>) {
        fragment.collectState(getPermissionStateViewModel())

        fragment.launchInViewLifecycle {
            launch {
                getPermissionStateViewModel().selectedItem
                    .filterNotNull()
                    .collect(PermissionStateCollector(this@NotificationsPermissionBehavior, fragment))
            }
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled) {
            getPermissionStateViewModel().mutableState.update { PermissionState.Granted }
        } else {
            getPermissionStateViewModel().mutableState.update { PermissionState.NoPermission }
        }
    }

    class PermissionStateCollector(
        private val behavior: NotificationsPermissionBehavior,
        private val fragment: BaseViewModelFragment<*>
    ) : FlowCollector<PermissionSource> {
        /**
         * On a first attempt the app's own rationale is shown. Otherwise, if the system asks for a
         * rationale, the dialog is shown. Only when neither applies is the permission requested.
         * Values of any other kind skip all of this, but they are still cleared.
         */
        override suspend fun emit(value: PermissionSource) {
            if (value is PermissionSource.Notifications) {
                if (value.firstAttempt) {
                    // This runs in viewModelScope, so the rationale work lasts as long as the view
                    // model, not the fragment's view.
                    behavior.getPermissionStateViewModel().viewModelScope.launch {
                        behavior.getPermissionStateViewModel().showNotificationsRationale()
                    }
                } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    behavior.getPermissionStateViewModel().viewModelScope.launch {
                        behavior.getPermissionStateViewModel().showRationaleDialog()
                    }
                } else {
                    behavior.getPermissionRequester().launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            // The selection is consumed once it has been handled
            behavior.getPermissionStateViewModel().mutableSelectedItem.value = null
        }

    }
}
