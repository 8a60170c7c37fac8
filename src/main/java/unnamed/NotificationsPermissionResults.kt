package unnamed

import android.Manifest
import androidx.fragment.app.Fragment

/** The notifications permission of a screen that is itself the fragment it asks from. */
fun <F> F.setupNotificationsData() where F : BaseViewModelFragment<*>, F : NotificationsPermissionBehavior =
    setupNotificationsData(this)

/**
 * The answer about the notifications permission: ok (the rationale alert) asks for the permission
 * again through the screen's launcher; a cancel (the permission screen or the alert left) reads
 * the permission again from the system. kind is the decompiled case id (0: the main screen).
 */
class NotificationsPermissionResultCallback<F>(
    private val fragment: F,
    private val kind: Int,
) : (String) -> Unit where F : Fragment, F : NotificationsPermissionBehavior {
    override fun invoke(status: String) {
        when (status) {
            "result_ok" -> fragment.getPermissionRequester().launch(Manifest.permission.POST_NOTIFICATIONS)
            "result_cancel" -> fragment.getPermissionStateViewModel().updateVisibility(
                currentVisibility = fragment.requireContext().hasPostNotificationPermission(),
                shouldUpdate = true,
            )
        }
    }
}

/** The same setup, under the name the recents tab calls it by. */
fun NotificationsPermissionBehavior.initNotificationsPermission(fragment: BaseViewModelFragment<*>) =
    setupNotificationsData(fragment)
