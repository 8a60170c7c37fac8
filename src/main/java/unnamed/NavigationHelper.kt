package unnamed

/**
 * Starts the background work that sends the current push token to the backend (PushTokenUpdater).
 */
interface NavigationHelper {
    fun startUpdateTokenWork()
}
