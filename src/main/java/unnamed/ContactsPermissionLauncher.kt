/*
 * Requests the contacts read permission for a fragment and runs a callback once it is granted. The
 * activity-result launcher is registered when this object is built, and it hands each result to
 * the view model. Each launch call binds the view model on first use only. While the view is at
 * least CREATED, it collects permission-source events to show the dialog and permission-state
 * updates to run the callback. It also checks the current permission, then either marks it granted
 * or asks the view model to request it.
 */
package unnamed

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsPermissionLauncher(
    val fragment: BaseChooseContactsPageFragment<*>,
    val showPermissionDialog: (Boolean, () -> Unit, () -> Unit) -> Unit
) {

    /**
     * Guards bindViewModel so it runs only on the first launch call of this instance.
     */
    var registered = false

    /**
     * This is registered as a property initializer because AndroidX requires registration before
     * the fragment is started, so this object must be built early in the fragment's lifecycle.
     */
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.handleRequestResult(isGranted)
    }

    val viewModel: ContactsPermissionViewModel by fragment.viewModel()

    fun launch(onGranted: () -> Unit) {
        if (!registered) {
            registered = true
            fragment.bindViewModel(viewModel)
        }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts whenever the view lifecycle falls below CREATED and returns, so
            // the permission check below runs again then.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.permissionSource.collect { permissionSource ->

                        if (permissionSource is PermissionSource.Contacts) {
                            // The retry action re-shows the system prompt, and the other action
                            // opens the app settings.
                            showPermissionDialog(
                                permissionSource.firstAttempt,
                                { launcher.launch("android.permission.READ_CONTACTS") },
                                viewModel::openAppSettings
                            )
                        }
                        // Clearing the source after each event stops the same request from
                        // reopening the dialog. Null values skip the type check above.
                        viewModel.mutablePermissionSource.value = null
                    }
                }
                launch {
                    viewModel.permissionState.collect { permissionState ->
                        if (permissionState == PermissionState.Granted) {
                            onGranted()
                        }
                    }
                }
                launch {
                    val context = fragment.requireContext()
                    // When the permission is already held, this sets the state directly and skips
                    // the system prompt. The collector above then calls onGranted.
                    if (context.hasPermission("android.permission.READ_CONTACTS")) {
                        viewModel.mutablePermissionState.update { PermissionState.Granted }
                    } else {
                        viewModel.requestPermission()
                    }
                }
            }
        }
    }

}
