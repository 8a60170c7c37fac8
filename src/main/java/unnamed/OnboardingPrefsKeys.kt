package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** The onboarding's keys in the app's DataStore: whether it was shown and passed (OnboardingShownFlow, OnboardingSkipStore). */
object OnboardingPrefsKeys {
    val onboardingShown: Preferences.Key<Boolean> = booleanPreferencesKey("ONBOARDING_PASSED")
}
