/*
 * Names what a permission request is for; contacts, microphone and notifications also record
 * whether it is the first attempt.
 */
package unnamed

sealed class PermissionSource {
    data object Calendar : PermissionSource()
    data object Camera : PermissionSource()
    data class Contacts(val firstAttempt: Boolean) : PermissionSource()
    data object Media : PermissionSource()
    data class Microphone(val firstAttempt: Boolean) : PermissionSource()
    data class Notifications(val firstAttempt: Boolean) : PermissionSource()
}
