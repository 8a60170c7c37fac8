/*
 * Reports the microphone, notification and contacts permissions as flows of booleans. Each flow
 * reads the system again whenever the process reaches at least STARTED, so a change made in the
 * settings shows up on return. Each flow emits only when its value differs from the previous one,
 * and update passes a combined state to analytics.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The permissions' state read from the system each time the app comes to the foreground, so a
 * permission granted or revoked in the settings shows on return. Each combined state goes to
 * analytics.
 */
class PermissionsStateSource(
    private val context: Context,
    private val analytics: AnalyticsTracker,
) : NavigationTargets {

    /**
     * currentStateFlow gives each collector the current state at once, so collecting while in the
     * foreground yields an immediate reading. States below STARTED are filtered out, so moving to
     * the background triggers no read.
     */
    private val foreground: Flow<Lifecycle.State> =
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow.filter { it.isAtLeast(Lifecycle.State.STARTED) }

    override fun first(): Flow<Boolean> = whenForeground { isGranted(Manifest.permission.RECORD_AUDIO) }

    override fun second(): Flow<Boolean> = whenForeground {
        // From Android 13 (TIRAMISU) notifications need the runtime POST_NOTIFICATIONS permission;
        // on older versions that permission does not exist, so the app's notification switch is
        // read instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGranted(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    override fun third(): Flow<Boolean> = whenForeground { isGranted(Manifest.permission.READ_CONTACTS) }

    override fun update(state: PermissionEvent.PermissionsState) {
        analytics.track(state)
    }

    /**
     * distinctUntilChanged drops repeated values, so returning to the foreground with nothing
     * changed emits nothing.
     */
    private fun whenForeground(read: () -> Boolean): Flow<Boolean> =
        foreground.map { read() }.distinctUntilChanged()

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
