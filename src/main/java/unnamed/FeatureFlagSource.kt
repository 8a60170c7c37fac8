package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Which in-app banners the user has closed (BannerInteractorImpl shows none of those): the special
 * offer, trial, locked number, referral, widgets, AI notes and third number banners, in AppState's
 * order of their debug switches; and the closed flags the banner interactor hands on (the special
 * offer, the locked number reminder, the widgets dialog). A flag never set reads as false.
 */
interface FeatureFlagSource {
    fun hasClosedSpecial(): Flow<Boolean>

    fun hasClosedTrial(): Flow<Boolean>

    fun hasClosedLocked(): Flow<Boolean>

    fun hasClosedReferral(): Flow<Boolean>

    fun hasClosedWidgets(): Flow<Boolean>

    fun hasClosedAiNotes(): Flow<Boolean>

    fun hasClosedThirdNumber(): Flow<Boolean>

    /** The widgets dialog closed. */
    fun debugFlag(): Flow<Boolean>

    fun specialBannerFlag(): Flow<Boolean> = hasClosedSpecial()

    fun lockedBannerFlag(): Flow<Boolean> = hasClosedLocked()
}

/**
 * The flags in the app's DataStore, where SubscriptionStore (SubscriptionDataStore) writes them
 * when a banner is closed.
 */
class BannerClosedFlags(private val dataStore: DataStore<Preferences>) : FeatureFlagSource {

    override fun hasClosedSpecial(): Flow<Boolean> = BooleanFlow(dataStore.data)

    override fun hasClosedTrial(): Flow<Boolean> = dataStore.getFlow(SubscriptionDataStore.TRIAL_CLOSED, false)

    override fun hasClosedLocked(): Flow<Boolean> = flow { dataStore.data.collect(ClosedReminderFlow(this)) }

    override fun hasClosedReferral(): Flow<Boolean> = dataStore.getFlow(SubscriptionDataStore.REFERRAL_CLOSED, false)

    override fun hasClosedWidgets(): Flow<Boolean> = HasClosedWidgetsFlow(dataStore.data)

    override fun hasClosedAiNotes(): Flow<Boolean> = dataStore.getFlow(SubscriptionDataStore.AI_NOTES_CLOSED, false)

    override fun hasClosedThirdNumber(): Flow<Boolean> = MappedFlow(dataStore.data)

    override fun debugFlag(): Flow<Boolean> = HasClosedWidgetsDialogFlow(dataStore.data)
}
