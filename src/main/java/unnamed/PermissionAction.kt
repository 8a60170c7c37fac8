package unnamed

/**
 * Where a permission screen was opened from; passed by name under the "PermissionAction" argument
 * (NotificationsPermissionNavigator) and read back with valueOf (MicrophonePermissionFragment).
 */
enum class PermissionAction {
    ONBOARDING,
    APP
}
