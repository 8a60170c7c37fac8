package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

internal class FirstLaunchInteractorImpl(
    val storage: ConfigSource,
    val subscriptionSource: Repository,
    val analytics: PreferencesStore,
    val dispatchers: AppState,
) : EntryRepository {

    override suspend fun refresh() {
        storage.refresh()
    }

    override fun shouldShowOnboarding(): Flow<Boolean> {
        // Emits only after all three sources have emitted at least once.
        // An old user may skip onboarding; the skip flag then follows the stored updates.
        val skipAllowed = flow { emit(analytics.getAccountInfo()) }
            .transformLatest { value ->
                with(ShouldSkipOnboardingFlatMap(this@FirstLaunchInteractorImpl)) { invoke(value) }
            }
        return combine(
                storage.observeCompleted(),
                skipAllowed,
                dispatchers.observeAlwaysShowOnboarding()
            ) { onboardingCompleted: Boolean, skipAllowed: Boolean, forceOnboarding: Boolean ->
                // Only while onboarding is not completed: when it may not be skipped, or when it is forced
                !onboardingCompleted && !skipAllowed || forceOnboarding && !onboardingCompleted
            }
            .distinctUntilChanged()
    }

    override fun getDispatcher(): Flow<*> {
        // Emits again whenever either the account state or the session changes.
        return combine(
            subscriptionSource.observeState(),
            analytics.session,
        ) { account, session -> account to session }
    }

    /** Signed in: the flag that moves the app past the sign-in is stored. */
    override suspend fun loadEntries() {
        analytics.setAuthenticated()
    }

    /** Whether the user is signed in. */
    override fun observeState(): Flow<Boolean> = analytics.session
}
