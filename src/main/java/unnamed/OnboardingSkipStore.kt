package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Whether the onboarding is passed, kept in the app's DataStore: refresh marks it once the user is
 * known to have a number (the sign-in, AuthenticateInternalLambda) or to come from the older app
 * (FirstLaunchInteractorImpl). The first launch reads it to skip the onboarding.
 */
class OnboardingSkipStore(private val dataStore: DataStore<Preferences>) : ConfigSource {

    override suspend fun refresh(): Result<Unit> = runCatching { dataStore.put(ONBOARDING_PASSED_KEY, true) }

    override fun getUpdates(): Flow<Boolean> = OnboardingShownFlow(dataStore.data)

    override fun observeCompleted(): Flow<Boolean> = getUpdates()

    companion object {
        val ONBOARDING_PASSED_KEY = OnboardingPrefsKeys.onboardingShown
    }
}
