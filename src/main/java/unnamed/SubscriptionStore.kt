package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * What SubscriptionChecker keeps about the home screen's in-app banners: which ones the user has
 * closed (the special offer, trial, locked number, referral, widgets, AI notes and third number
 * banners, in AppState's order of their debug switches), the special offer's promo dialog closed,
 * and the account marked active.
 */
interface SubscriptionStore {
    /** Whether the special offer banner is closed. */
    fun observeActive(): Flow<Boolean>

    suspend fun setSoundEnabled(value: Boolean)

    suspend fun setNotificationsEnabled(value: Boolean)

    suspend fun syncProfile(value: Boolean)

    suspend fun fetchHistory(value: Boolean)

    suspend fun setAutoSyncEnabled(value: Boolean)

    suspend fun setVibrationEnabled(value: Boolean)

    /** Closes the third number banner. */
    suspend fun loadBackup()

    /** Marks the account active. */
    suspend fun saveAccount()

    /** Active once saveAccount has marked it. */
    suspend fun loadAccount(): AccountState

    /** Records the promo dialog as closed (MainViewModel's onPromoDialogClosed). */
    suspend fun updateProfile()
}

/** SubscriptionStore in the app's DataStore, under SubscriptionPrefKeys where those name the banner. */
class SubscriptionDataStore(private val dataStore: DataStore<Preferences>) : SubscriptionStore {

    override fun observeActive(): Flow<Boolean> = BooleanFlow(dataStore.data)

    override suspend fun setSoundEnabled(value: Boolean) = dataStore.put(SubscriptionPrefKeys.HAS_CLOSED_SPECIAL_OFFER, value)

    override suspend fun setNotificationsEnabled(value: Boolean) = dataStore.put(TRIAL_CLOSED, value)

    override suspend fun syncProfile(value: Boolean) = dataStore.put(SubscriptionPrefKeys.closedLockedReminder, value)

    override suspend fun fetchHistory(value: Boolean) = dataStore.put(REFERRAL_CLOSED, value)

    override suspend fun setAutoSyncEnabled(value: Boolean) = dataStore.put(SubscriptionPrefKeys.hasClosedWidgetsInApp, value)

    override suspend fun setVibrationEnabled(value: Boolean) = dataStore.put(AI_NOTES_CLOSED, value)

    override suspend fun loadBackup() = dataStore.put(SubscriptionPrefKeys.hasClosedThirdNumber, true)

    override suspend fun saveAccount() = dataStore.put(ACCOUNT_ACTIVE, true)

    override suspend fun loadAccount(): AccountState =
        if (dataStore.getFromData(ACCOUNT_ACTIVE, false)) AccountState.Active else AccountState.Inactive

    override suspend fun updateProfile() = dataStore.put(PROMO_DIALOG_CLOSED, true)

    companion object {
        val TRIAL_CLOSED = booleanPreferencesKey("BANNER_TRIAL_CLOSED")
        val REFERRAL_CLOSED = booleanPreferencesKey("BANNER_REFERRAL_CLOSED")
        val AI_NOTES_CLOSED = booleanPreferencesKey("BANNER_AI_NOTES_CLOSED")
        val ACCOUNT_ACTIVE = booleanPreferencesKey("ACCOUNT_ACTIVE")
        val PROMO_DIALOG_CLOSED = booleanPreferencesKey("PROMO_DIALOG_CLOSED")
    }
}
