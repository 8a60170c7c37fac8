package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The app's three permissions as flows of "granted" (microphone, notifications, contacts, in that
 * order), and update, which reports a combined state of them.
 */
interface NavigationTargets {
    fun first(): Flow<Boolean>
    fun second(): Flow<Boolean>
    fun third(): Flow<Boolean>

    fun update(state: PermissionEvent.PermissionsState)
}
