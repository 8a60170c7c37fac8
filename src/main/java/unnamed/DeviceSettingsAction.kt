package unnamed

/**
 * Which system settings screen to open; Default is the app's own details screen.
 */
sealed class DeviceSettingsAction {
    data object Default : DeviceSettingsAction()
}
