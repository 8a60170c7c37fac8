package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class FirstLaunchInteractorImpl(
    val storage: ConfigSource,
    val subscriptionSource: Repository,
    val analytics: UserRemoteDataSource,
    val dispatchers: AppState,
) : EntryRepository {

    override suspend fun refresh() {
        storage.refresh()
    }

    override fun shouldShowOnboarding(): Flow<Boolean> {
        // Emits only after all three sources have emitted at least once.
        return ym2.j(
            combine(
                storage.observeCompleted(),
                ym2.v(flow(ShouldSkipOnboardingCollector(null, this)), OnboardingFlowAction(null, this)),
                dispatchers.observeState()
            ) { onboardingCompleted: Boolean, skipAllowed: Boolean, forceOnboarding: Boolean ->
                // Only while onboarding is not completed: when it may not be skipped, or when it is forced
                !onboardingCompleted && !skipAllowed || forceOnboarding && !onboardingCompleted
            }
        )
    }

    override fun getDispatcher(): Flow<*> {
        // Emits again whenever either the account state or the session changes.
        return combine(
            AccountFlow(subscriptionSource.observeState()),
            analytics.getSession(),
            SessionTransform(3, null)
        )
    }

    override suspend fun loadEntries() {
        analytics.getUserProfile()
    }
}
