/*
 * Emits a navigation event asking observers to open the device settings.
 */
package unnamed

class NavigateSettingsCoroutine(private val owner: BaseViewModel) {
    suspend fun run() {
        owner.mutableNavigation.emit(NavEvent.OpenDeviceSettings())
    }
}
