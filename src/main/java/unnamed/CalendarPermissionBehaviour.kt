/*
 * Adds calendar permission handling to a fragment that supplies a view model and a permission
 * launcher. setupCalendarData ties the fragment to the view model's state. Then, during the view
 * lifecycle, it reacts to each requested permission. For a calendar request it either shows an
 * explanatory alert dialog or launches the system request for reading and writing the calendar. It
 * also sets the state to Granted straight away when both permissions are already held.
 * onPermissionResult turns a granted flag into Granted or NoPermission in the same state flow.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.core.ui.dialog.CalendarMessageImageAlertUi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

interface CalendarPermissionBehaviour {
    fun getViewModel3(): CalendarPermissionViewModel

    fun getPermissionLauncher(): ActivityResultLauncher<Array<String>>

    fun setupCalendarData(fragment: BaseViewModelFragment<*>) {
        fragment.collectState(this.getViewModel3())
        fragment.launchInViewLifecycle {
            launch {
                this@CalendarPermissionBehaviour.getViewModel3().requestedPermission.filterNotNull()
                    .collect { source ->
                        if (source is PermissionSource.Calendar) {
                            val permissions = listOf(
                                "android.permission.READ_CALENDAR",
                                "android.permission.WRITE_CALENDAR"
                            )
                            // If either permission needs a rationale, the alert dialog is shown
                            // and nothing is launched from here. The prompt is left to whatever
                            // the dialog leads to.
                            if (permissions.any { fragment.shouldShowRequestPermissionRationale(it) }) {
                                val fragmentManager = fragment.parentFragmentManager
                                AlertMessageDialogFragment().apply {
                                    arguments = bundleOf(
                                        Pair(
                                            "AlertMessage",
                                            CalendarMessageImageAlertUi.CALENDAR_ALERT
                                        )
                                    )
                                }.show(fragmentManager, "AlertMessageDialog")
                            } else {
                                this@CalendarPermissionBehaviour.getPermissionLauncher()
                                    .launch(
                                        arrayOf(
                                            "android.permission.READ_CALENDAR",
                                            "android.permission.WRITE_CALENDAR"
                                        )
                                    )
                            }
                        }

                        // The request is reset to null after every value, whatever its source, so
                        // the same request can be made again. filterNotNull keeps this reset from
                        // coming back into the collector.
                        this@CalendarPermissionBehaviour.getViewModel3().requestedPermissionMutable.value = null
                    }
            }
        }
        val viewModel = this.getViewModel3()
        val context: Context = fragment.requireContext()
        val permissions = listOf(
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
        )
        // Leave the state untouched unless every calendar permission is already held
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                continue
            }
            return
        }
        val permissionStateMutable = viewModel.permissionStateMutable
        // Compare-and-set loop: it writes Granted whatever the previous value was. It retries if
        // another writer changed the state between the read and the set.
        do {
            val value = permissionStateMutable.value
        } while (!permissionStateMutable.compareAndSet(value, PermissionState.Granted))
    }

    fun onPermissionResult(fragment: Fragment, granted: Boolean) {
        val permissionState: Any?
        if (granted) {
            permissionState = PermissionState.Granted
        } else {
            permissionState = PermissionState.NoPermission
        }
        val permissionStateMutable = this.getViewModel3().permissionStateMutable
        // Same loop as in setup, so a concurrent write cannot be lost between reading and
        // replacing the value.
        do {
            val value = permissionStateMutable.value
        } while (!permissionStateMutable.compareAndSet(value, permissionState))
    }
}
