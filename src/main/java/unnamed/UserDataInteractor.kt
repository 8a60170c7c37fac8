package unnamed

/**
 * The user data sync (UserDataInteractorImpl): the profile, the purchases and the scheduled full
 * sync.
 */
interface UserDataInteractor {
    /** Schedules a full sync whenever the user is known and the app is in front. */
    fun startUserDataUpdates()
    /** Syncs the user profile. */
    suspend fun isSilentModeEnabled(): Result<Unit>
    /** Clears the user's local data. */
    suspend fun getSilentModeStatus()
    /** Syncs the purchases ([enabled]: from a cleared cache), then the profile. */
    suspend fun updateSilentModeAsync(enabled: Boolean): Result<Unit>
    /** True when purchases are cached that the server doesn't know yet. */
    suspend fun getSilentModeSnapshot(): Result<Boolean>
    fun setSilentModeEnabled(enabled: Boolean)

    /** After a sign-in: schedules the user data sync ([isLoggedIn] = the data is already loaded). */
    fun setLoggedIn(isLoggedIn: Boolean) = setSilentModeEnabled(isLoggedIn)

    /** Refreshes the user data after a purchase: the profile, with the credits balance. */
    suspend fun refresh(): Result<Unit> = isSilentModeEnabled()
}
