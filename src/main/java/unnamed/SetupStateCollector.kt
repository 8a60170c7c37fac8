/*
 * Reacts to permission changes by resuming a photo request that was waiting for permission, or
 * dropping it when permission is missing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SetupStateCollector(private val fragment: BaseMessageFragment<BaseViewModel>): suspend (PermissionState) -> Unit {
    override suspend fun invoke(it: PermissionState) {
        when(it) {
            PermissionState.Granted -> with(fragment.photoViewModel) {
                if (pendingPermissionRequest) {
                    // Clearing the flag first means a later Granted emission does not request the
                    // photo again.
                    pendingPermissionRequest = false
                    viewModelScope.launch { requestPhoto() }
                }
            }
            PermissionState.NoPermission -> fragment.photoViewModel.pendingPermissionRequest = false
        }
    }

}
