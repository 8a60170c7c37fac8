/*
 * Two-valued result of a permission check: granted or not.
 */
package unnamed

sealed class PermissionState {
    data object Granted: PermissionState()

    data object NoPermission: PermissionState()
}
