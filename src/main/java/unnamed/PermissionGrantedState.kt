/*
 * Boolean screen key with one shared instance for a granted permission.
 */
package unnamed

internal class PermissionGrantedState(key: String?) : ScreenKey<Boolean>(key) {
    companion object {
        val GRANTED = PermissionGrantedState("GrantedPermission")

    }
}
