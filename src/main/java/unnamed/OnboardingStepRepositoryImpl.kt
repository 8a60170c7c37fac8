/*
 * Stores the current onboarding step's name in a Preferences DataStore under one string key.
 * observeSteps emits the stored name, or null when unset, each time the data changes. setSteps
 * writes step.name and clearStep writes null, both through setPreference.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingStepRepositoryImpl(
    val dataStore: DataStore<Preferences>
) : NewOnboardingDataSource {

    override fun observeSteps(): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[ONBOARDING_STEP_KEY]
        }
    }

    override suspend fun setSteps(step: NewOnboardingStep) {
        dataStore.setPreference(ONBOARDING_STEP_KEY, step.name)
    }

    override suspend fun clearStep() {
        dataStore.setPreference(ONBOARDING_STEP_KEY, null)
    }

    companion object {
        @JvmField
        val ONBOARDING_STEP_KEY: Preferences.Key<String> = stringPreferencesKey("NEW_ONBOARDING_STEP")
    }
}
