package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits once for every preferences snapshot, even when the stored step is unchanged.
 */
class OnboardingStepFlow(
    val upstream: Flow<Preferences>
) : Flow<OnboardingMethod?> {

    override suspend fun collect(collector: FlowCollector<OnboardingMethod?>) {
        upstream.collect { preferences ->
            // A missing value emits null; an unknown stored name falls back to LOGIN
            val result = preferences[OnboardingStepRepositoryImpl.ONBOARDING_STEP_KEY]?.let {
                OnboardingMethod.entries.find { m -> m.name == it } ?: OnboardingMethod.LOGIN
            }

            collector.emit(result)
        }
    }
}
