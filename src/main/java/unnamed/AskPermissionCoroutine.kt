/*
 * Puts PermissionSource.MediaSource into mutableError through updateValue, ignoring the previous
 * value.
 */
package unnamed

internal fun MediaPermissionsViewModel.askPermission() = mutableError.updateValue {
    PermissionSource.MediaSource
}
