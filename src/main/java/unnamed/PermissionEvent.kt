package unnamed

/**
 * Analytics events of the permissions: the state of all three, and the permission screens.
 */
sealed interface PermissionEvent : AppAnalyticsEvent {

    data class PermissionsState(
        val microphone: Boolean,
        val push: Boolean,
        val contactList: Boolean
    ) : PermissionEvent

    data class PermissionScreen(val permission: PERMISSION, val origin: FROM) : PermissionEvent

    enum class PERMISSION {
        CONTACT_LIST_PERMISSION,
        MICROPHONE,
        NOTIFICATIONS
    }

    enum class FROM {
        ONBOARDING,
        IN_APP
    }
}
