package unnamed

interface KeypadInputHandler : NavigationHelper {

    /**
     * Sends the push token to the backend when it changed, or always when forced; a failure is
     * returned, not thrown.
     */
    public suspend fun applyEnabled(enabled: Boolean): Result<Unit>
}
