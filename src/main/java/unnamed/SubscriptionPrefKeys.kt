package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * The preferences keys of the banners and dialogs the user has closed; a missing key reads as
 * not closed.
 */
object SubscriptionPrefKeys {
    val HAS_CLOSED_SPECIAL_OFFER: Preferences.Key<Boolean> = booleanPreferencesKey("HAS_CLOSED_SPECIAL_OFFER")
    val HAS_CLOSED_WIDGETS_DIALOG: Preferences.Key<Boolean> = booleanPreferencesKey("HAS_CLOSED_WIDGETS_DIALOG")
    val closedLockedReminder: Preferences.Key<Boolean> = booleanPreferencesKey("CLOSED_LOCKED_REMINDER")
    val hasClosedThirdNumber: Preferences.Key<Boolean> = booleanPreferencesKey("HAS_CLOSED_THIRD_NUMBER")
    val hasClosedWidgetsInApp: Preferences.Key<Boolean> = booleanPreferencesKey("HAS_CLOSED_WIDGETS_IN_APP")
}
